// Host stand-in, the start: it loads the mod and runs the worlds and the client, on commands from standard input.
package standin;

import dev.dallavio.DallaVio;
import dev.dallavio.client.*;
import dev.dallavio.entity.MeatHookEntity;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;

public final class Host {
    private static final EntityType<LivingEntity> MOB = EntityType.Builder.m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("mob");
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final IEventBus FORGE_BUS = new EventBus();
    public static final StringBuilder LOADED = new StringBuilder();

    // Loads the mod as Forge would.
    static {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new DallaVio();
        // Only these two classes are checked for the annotation, where Forge scans every class of
        // the mod; a subscriber is registered only when its sides include the client, so the mod
        // loads here as on a client.
        for (Class<?> type : List.of(MeatHookInputHandler.class, MeatHookRenderers.class)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(subscriber.value()).contains(Dist.CLIENT)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE_BUS).register(type);
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        // Only the item and entity-type registries get a RegisterEvent, where Forge fires one for
        // each registry.
        List.of(new RegisterEvent(ForgeRegistries.ITEMS), new RegisterEvent(ForgeRegistries.ENTITY_TYPES), setup).forEach(modBus::post);
        setup.work.forEach(Runnable::run);
        ForgeRegistries.ITEMS.entries.forEach((name, item) -> loaded("item " + name + ", durability " + new ItemStack(item).m_41776_()));
        ForgeRegistries.ENTITY_TYPES.entries.keySet().forEach(name -> loaded("entity type " + name));
        NetworkRegistry.CHANNELS.forEach((name, channel) -> loaded("channel " + name + ", messages " + channel.messages.size()));
        // Only these two tabs get the contents event, where Forge fires it for each tab.
        for (ResourceKey tab : List.of(CreativeModeTabs.f_256869_, new ResourceKey(new ResourceLocation("minecraft", "combat")))) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            loaded("tab " + tab.location() + " " + event.items.stream().map(item -> item.getClass().getSimpleName()).toList());
        }
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        // Each provider is given a null context here, where Forge passes a renderer context.
        renderers.renderers.forEach((type, provider) -> loaded("renderer for " + type + ": " + provider.create(null).getClass().getSimpleName()));
    }

    private static void loaded(String line) { LOADED.append(line).append('\n'); }

    public final ServerLevel server = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(server);
    private final ClientLevel client = new ClientLevel();
    private final LocalPlayer local = new LocalPlayer(client);
    private final Map<Entity, ThrowableProjectile> copies = new HashMap<>();
    private boolean jump;
    private int ticks;

    public Host() {
        player.m_6034_(0.5, 64, 0.5);
        player.m_21008_(HAND, new ItemStack(ForgeRegistries.ITEMS.entries.get(new ResourceLocation(DallaVio.ID, "meat_hook"))));
        local.m_21008_(HAND, player.m_21120_(HAND));
        server.m_7967_(player);
        client.m_7967_(local);
        Minecraft.m_91087_().f_91074_ = local;
        Minecraft.m_91087_().f_91073_ = client;
        Minecraft.m_91087_().connectedAs = player;
    }

    public static void main(String[] args) {
        Host host = new Host();
        System.out.print(LOADED);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) host.run(in.nextLine().trim().split("\\s+"));
    }

    public void run(String... w) {
        try {
            switch (w[0]) {
                case "block", "slab" -> {
                    BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                    server.blocks.put(pos, w[0].equals("slab") ? BlockState.BOTTOM_SLAB : BlockState.SOLID);
                    client.blocks.put(pos, server.blocks.get(pos));
                }
                case "mob" -> server.m_7967_(place(new LivingEntity(MOB, server), w));
                case "item" -> server.m_7967_(place(new ItemEntity(server, 0, 0, 0, new ItemStack(new Item(new Item.Properties()))), w));
                case "player" -> {
                    Player other = new ServerPlayer(server);
                    other.creative = List.of(w).contains("creative");
                    other.spectator = List.of(w).contains("spectator");
                    server.m_7967_(place(other, w));
                }
                case "at" -> place(player, w);
                case "look" -> {
                    player.m_146922_(Float.parseFloat(w[1]));
                    player.m_146926_(Float.parseFloat(w[2]));
                }
                case "use" -> {
                    // A right click: the client's, then the server's.
                    for (Player user : List.of(local, player)) if (!user.m_21120_(HAND).m_41619_()) user.m_21120_(HAND).getItem().m_7203_(user.m_9236_(), user, HAND);
                }
                case "jump" -> jump = true;
                case "tick" -> {
                    for (int n = Integer.parseInt(w[1]); n > 0; n--) tick();
                }
                default -> {
                    if (!w[0].isEmpty() && !w[0].startsWith("#")) System.out.println("unknown command: " + w[0]);
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println("bad input: " + String.join(" ", w));
        }
    }

    private Entity place(Entity entity, String[] w) {
        entity.m_6034_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
        return entity;
    }

    // One game tick; the client's copies follow the server's entities as the host's packets keep them.
    public void tick() {
        server.tick();
        // The client player is moved straight to the server player's position each tick instead of
        // moving on its own.
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        for (Entity entity : server.entities) {
            if (entity instanceof ThrowableProjectile projectile && projectile.m_19749_() == player) {
                ThrowableProjectile copy = copies.computeIfAbsent(entity, e -> (ThrowableProjectile) e.getType().create(client));
                if (copy.m_19749_() == null && client.m_7967_(copy)) copy.m_5602_(local);
                copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                copy.m_20256_(entity.m_20184_());
            }
        }
        for (Entity gone : copies.keySet().stream().filter(e -> !e.m_6084_()).toList()) copies.remove(gone).m_146870_();
        Minecraft.m_91087_().f_91066_.f_92089_.m_7249_(jump);
        jump = false;
        // Both phases are posted before the client level ticks, whereas in Forge START comes
        // before and END after the client's tick work.
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        client.tick();
        StringBuilder out = new StringBuilder("t=" + ++ticks + " player " + player.m_20182_() + " v " + player.m_20184_());
        for (Entity entity : server.entities) {
            if (entity != player) out.append(" | ").append(entity instanceof MeatHookEntity hook ? hook.isInFlight() ? "hook" : "hook attached" : entity.getType()).append(" ").append(entity.m_20182_());
        }
        ItemStack stack = player.m_21120_(HAND);
        System.out.println(out + " | particles " + client.particles + " | durability " + (stack.m_41619_() ? 0 : stack.m_41776_() - stack.m_41773_()));
        client.particles = 0;
    }
}
