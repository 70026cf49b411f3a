/*
 * Registers /totemtrigger x y z, which links the totem of undying the player is holding to a
 * redstone pulse at the given block through TotemTriggerLink. The root carries the same requires
 * check as /orbital. Execution rejects sources that are not a class_3222 with a message and result
 * 0, and throws a syntax error when findHeldTotem comes back empty. Otherwise it calls link and
 * echoes the coordinates.
 */
package com.tordator.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.tordator.TotemTriggerLink;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public final class TotemTriggerCommand {
    /**
     * Thrown as a CommandSyntaxException, so Brigadier reports this text to the source and the
     * command fails instead of returning a count.
     */
    private static final SimpleCommandExceptionType NO_TOTEM = new SimpleCommandExceptionType(
            class_2561.method_43470("Hold a totem of undying in your main or off hand."));

    private TotemTriggerCommand() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess, class_2170.class_5364 environment) {
        // All three coordinates are required, since only the z node executes.
        dispatcher.register(class_2170.method_9247("totemtrigger")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(class_2170.method_9244("x", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("y", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("z", IntegerArgumentType.integer())
                                        .executes(context -> execute(context.getSource(),
                                                IntegerArgumentType.getInteger(context, "x"),
                                                IntegerArgumentType.getInteger(context, "y"),
                                                IntegerArgumentType.getInteger(context, "z")))))));
    }

    private static int execute(class_2168 source, int x, int y, int z)
            throws CommandSyntaxException {
        if (!(source.method_9228() instanceof class_3222 player)) {
            source.method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }

        // The held-totem check runs first, so link is only reached while a totem is found in
        // either hand.
        if (TotemTriggerLink.findHeldTotem(player).isEmpty()) {
            throw NO_TOTEM.create();
        }

        TotemTriggerLink.link(player, x, y, z);
        source.method_9226(() -> class_2561.method_43470("Linked held totem to redstone pulse at "
                + x + ", " + y + ", " + z + "."), false);
        return 1;
    }
}
