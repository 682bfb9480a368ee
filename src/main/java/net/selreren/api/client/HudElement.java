package net.selreren.api.client;

/**
 * The HUD layers the game draws, in drawing order; each one is posted in a HudOverlayRenderEvent.
 */
public enum HudElement {
    CROSSHAIR,
    HOTBAR,
    PLAYER_HEALTH,
    FOOD_LEVEL,
    EXPERIENCE_BAR,
    CHAT
}
