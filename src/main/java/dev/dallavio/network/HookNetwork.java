package dev.dallavio.network;

import dev.dallavio.DallaVio;
import dev.dallavio.entity.MeatHookEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class HookNetwork {
    // Client and server must share this version, or the channel refuses the connection.
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(DallaVio.ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private HookNetwork() { }

    public static void register() {
        CHANNEL.registerMessage(0, WallStepRequest.class, (message, buffer) -> { }, buffer -> new WallStepRequest(),
                (message, context) -> {
                    // The world is touched on the server thread only.
                    context.get().enqueueWork(() -> {
                        ServerPlayer sender = context.get().getSender();
                        if (sender != null) {
                            MeatHookEntity.tryWallStep(sender);
                        }
                    });
                    context.get().setPacketHandled(true);
                });
    }

    public static void requestMeatHookWallStep() {
        CHANNEL.sendToServer(new WallStepRequest());
    }

    // No data: the sender alone says whose hook steps.
    private record WallStepRequest() { }
}
