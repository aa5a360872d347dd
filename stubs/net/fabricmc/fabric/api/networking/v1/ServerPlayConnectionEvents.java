// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>();
	/**
	 * BiConsumer stands in for Fabric's Disconnect interface.
	 */
	public static final Event<BiConsumer<Object, MinecraftServer>> DISCONNECT = new Event<>();

	public interface Join {
		void onPlayReady(Object handler, Object sender, MinecraftServer server);
	}
}
