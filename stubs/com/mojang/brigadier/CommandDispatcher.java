// Stand-in for Brigadier's CommandDispatcher: registers command trees, runs input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    // Words are separated by single spaces; a node whose requirement fails is invisible.
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader r = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        while (r.canRead()) {
            if (node != root) r.skip();
            int start = r.getCursor();
            CommandNode<S> next = node.getChild(r.readUnquotedString());
            if (!(next instanceof LiteralCommandNode) || !next.getRequirement().test(source)) next = null;
            CommandSyntaxException err = null;
            // Unlike Brigadier, which parses every matching branch and keeps the best, this stub
            // walks one path: a literal child first, else the first argument child that parses.
            for (CommandNode<S> c : node.getChildren())
                if (next == null && c instanceof ArgumentCommandNode<S, ?> a && a.getRequirement().test(source)) {
                    r.setCursor(start);
                    try { args.put(a.getName(), a.getType().parse(r)); next = a; }
                    catch (CommandSyntaxException e) { if (err == null) err = e; }
                }
            if (next == null) throw err != null ? err
                    : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
