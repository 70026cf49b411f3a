/*
 * Registers the /orbital command tree and turns its parsed integer arguments into one of three
 * outcomes: an immediate strike, a rod armed for the player's next fishing cast, or a slop rod
 * item. register walks every OrbitalState.Type and adds a literal for each type under strike, rod
 * and slop. Each literal gets an argument chain from buildArgs, buildWolfRodArgs or buildSlopArgs.
 * Every executing node ends in run, armWolfRod or giveSlopRod, and each of these first requires
 * the source entity to be a class_3222. Optional arguments that were left off are read through
 * getOr's defaults. Strikes go straight to OrbitalExecutor, while rods are stored through
 * OrbitalState.arm.
 */
package com.tordator.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.tordator.OrbitalExecutor;
import com.tordator.OrbitalParams;
import com.tordator.OrbitalState;
import com.tordator.SlopRod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * /orbital strike &lt;type&gt; &lt;x&gt; &lt;y&gt; &lt;z&gt; [options]
 * /orbital rod &lt;type&gt; &lt;x&gt; &lt;y&gt; &lt;z&gt; [options]
 * /orbital slop &lt;type&gt; &lt;delay&gt; [&lt;rings&gt;] &lt;extra_y&gt;
 */
public final class OrbitalCommand {
    /**
     * Upper bound for the rings argument; argType limits rings to 1..MAX_SIZE, so the parser
     * rejects larger values before run ever sees them.
     */
    private static final int MAX_SIZE = 31;

    private OrbitalCommand() {}

    /** Registers the {@code /orbital} command tree with all subcommands and option trees. */
    public static void register(CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess, class_2170.class_5364 environment) {
        LiteralArgumentBuilder<class_2168> strike = class_2170.method_9247("strike");
        LiteralArgumentBuilder<class_2168> rod = class_2170.method_9247("rod");
        LiteralArgumentBuilder<class_2168> slop = class_2170.method_9247("slop");

        // Every type gets a rod literal, but strike literals are added only where inStrike() holds
        // and slop literals only where isSlopType allows, so WOLF and TRIGGER never appear under
        // slop.
        for (OrbitalState.Type type : OrbitalState.Type.values()) {
            if (type.inStrike()) {
                strike.then(class_2170.method_9247(type.commandName())
                        .then(buildArgs(type, false)));
            }
            // WOLF rod nodes take a delay alone, with no x/y/z chain.
            if (type == OrbitalState.Type.WOLF) {
                rod.then(class_2170.method_9247(type.commandName())
                        .then(buildWolfRodArgs()));
            } else {
                rod.then(class_2170.method_9247(type.commandName())
                        .then(buildArgs(type, true)));
            }
            if (isSlopType(type)) {
                slop.then(class_2170.method_9247(type.commandName())
                        .then(buildSlopArgs(type)));
            }
        }

        // The requires check sits on the root literal, so it gates strike, rod and slop alike.
        dispatcher.register(class_2170.method_9247("orbital")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(strike)
                .then(rod)
                .then(slop));
    }

    /**
     * Builds the trailing argument chain (x y z ...) for strike/rod commands.
     * Optional arguments are chained in order, so each one can only follow
     * the one before it.
     */
    private static ArgumentBuilder<class_2168, ?> buildArgs(OrbitalState.Type type, boolean isRod) {
        // One shared Command is attached to z and to every optional node, so the command can end
        // after any of them.
        Command<class_2168> exec = context -> run(context, type, isRod);

        List<String> extras = new ArrayList<>();
        if (type.hasSize()) extras.add("rings");
        if (type.hasAmount()) extras.add("amount");
        if (isRod) extras.add("delay");

        RequiredArgumentBuilder<class_2168, Integer> tail = null;
        // Built back to front so each new node can take the already-built later node as its child.
        // For example, a rod for a type with size and amount gives z -> rings -> amount -> delay,
        // and delay cannot be typed without rings and amount before it. With no extras, tail stays
        // null and z is the last node.
        for (int i = extras.size() - 1; i >= 0; i--) {
            var node = class_2170.method_9244(extras.get(i), argType(extras.get(i))).executes(exec);
            if (tail != null) node.then(tail);
            tail = node;
        }

        var z = class_2170.method_9244("z", IntegerArgumentType.integer()).executes(exec);
        if (tail != null) z.then(tail);

        // x and y have no executes, so at least x, y and z must all be typed.
        return class_2170.method_9244("x", IntegerArgumentType.integer())
                .then(class_2170.method_9244("y", IntegerArgumentType.integer()).then(z));
    }

    /** Wolf rod takes only a delay; no x/y/z are given in the command. */
    private static ArgumentBuilder<class_2168, ?> buildWolfRodArgs() {
        return class_2170.method_9244("delay", IntegerArgumentType.integer(0))
                .executes(context -> armWolfRod(context));
    }

    /** Slop rod needs delay + rings + extra_y only. */
    private static ArgumentBuilder<class_2168, ?> buildSlopArgs(OrbitalState.Type type) {
        Command<class_2168> exec = context -> giveSlopRod(context, type);
        var delay = class_2170.method_9244("delay", IntegerArgumentType.integer(0));
        // Types without size skip the rings node and leave delay -> extra_y; giveSlopRod then
        // falls back to 1 ring.
        if (type.hasSize()) {
            delay.then(class_2170.method_9244("rings", argType("rings"))
                    .then(class_2170.method_9244("extra_y", IntegerArgumentType.integer())
                            .executes(exec)));
        } else {
            delay.then(class_2170.method_9244("extra_y", IntegerArgumentType.integer())
                    .executes(exec));
        }
        return delay;
    }

    /**
     * rings is limited to 1..MAX_SIZE, while every other name (amount, delay) only has to be
     * non-negative.
     */
    private static IntegerArgumentType argType(String name) {
        return switch (name) {
            case "rings" -> IntegerArgumentType.integer(1, MAX_SIZE);
            default -> IntegerArgumentType.integer(0);
        };
    }

    private static boolean isSlopType(OrbitalState.Type type) {
        return type != OrbitalState.Type.WOLF && type != OrbitalState.Type.TRIGGER;
    }

    private static int run(CommandContext<class_2168> context, OrbitalState.Type type, boolean isRod) {
        class_2168 source = context.getSource();
        // A source that is not a class_3222 gets an error message and a result of 0, and nothing
        // is armed or spawned.
        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }

        int x = IntegerArgumentType.getInteger(context, "x");
        int y = IntegerArgumentType.getInteger(context, "y");
        int z = IntegerArgumentType.getInteger(context, "z");
        // Optional arguments that were not typed fall back here to 1 ring, the type's default
        // amount and no delay. Strike commands never have a delay node, so delay is always 0 on
        // that path.
        int size = getOr(context, "rings", 1);
        int amount = getOr(context, "amount", type.defaultAmount());
        int delay = getOr(context, "delay", 0);

        OrbitalParams params = new OrbitalParams(x, y, z, size, amount);

        // The rod path only stores the params and delay via OrbitalState.arm and returns 1; the
        // message tells the player the next fishing cast will fire.
        if (isRod) {
            OrbitalState.arm(player, type, params, delay);
            source.method_9226(() -> class_2561.method_43470(
                    type.displayName() + " rod armed at " + x + ", " + y + ", " + z
                            + " (delay " + delay + " ticks). Your next fishing cast will fire."),
                    false);
            return 1;
        }

        class_3218 level = player.method_51469();
        // The strike path returns OrbitalExecutor's entity count as the command result, so a
        // strike that spawns nothing yields 0.
        int count = OrbitalExecutor.execute(level, player, type, params);
        source.method_9226(() -> class_2561.method_43470(
                "Fired " + type.displayName() + " at " + x + ", " + y + ", " + z
                        + " (" + count + " entities)."),
                true);
        return count;   
    }

    /** Wolf rod arms at the player's location (no x/y/z in the command). */
    private static int armWolfRod(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }
        int delay = IntegerArgumentType.getInteger(context, "delay");
        // No coordinates are parsed here, so x, y and z are passed as 0, with one ring and the
        // WOLF default amount.
        OrbitalParams params = new OrbitalParams(0, 0, 0, 1, OrbitalState.Type.WOLF.defaultAmount());
        OrbitalState.arm(player, OrbitalState.Type.WOLF, params, delay);
        source.method_9226(() -> class_2561.method_43470(
                "wolf rod armed at your location after " + delay + " ticks. Your next fishing cast will fire."),
                false);
        return 1;
    }

    private static int giveSlopRod(CommandContext<class_2168> context, OrbitalState.Type type) {
        class_2168 source = context.getSource();
        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }
        int delay = IntegerArgumentType.getInteger(context, "delay");
        // Types without size have no rings node, so this yields 1 for them.
        int rings = getOr(context, "rings", 1);
        int extraY = IntegerArgumentType.getInteger(context, "extra_y");
        // Unlike the other handlers, this sends no feedback message; success is only the returned
        // 1.
        player.method_7270(SlopRod.create(type, delay, rings, extraY));
        return 1;
    }

    /** Returns the parsed integer argument value, or {@code fallback} if not present. */
    private static int getOr(CommandContext<class_2168> context, String name, int fallback) {
        // Brigadier's getInteger throws IllegalArgumentException when the named argument was not
        // parsed on the chosen path, which is how a missing optional argument is detected.
        try {
            return IntegerArgumentType.getInteger(context, name);
        } catch (IllegalArgumentException ignored) {
            return fallback;
        }
    }
}
