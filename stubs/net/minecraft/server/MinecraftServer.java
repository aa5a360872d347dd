// Stand-in for Minecraft's server, with Fabric Loader's start of the mod.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MinecraftServer {
	private final class_2170 commands = new class_2170();
	private int players;

	/**
	 * Unlike Minecraft's launcher, reads the first main entrypoint from fabric.mod.json,
	 * initializes it, then replays each argument as a join, a leave, a tick count or a console
	 * command.
	 */
	public static void main(String[] args) throws Exception {
		String mod = new String(MinecraftServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
				.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"(.+?)\".*", "$1");
		((ModInitializer) Class.forName(mod).getDeclaredConstructor().newInstance()).onInitialize();
		MinecraftServer server = new MinecraftServer();
		for (String line : args) {
			switch (line.split(" ")[0]) {
				case "join" -> {
					server.players++;
					ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, null, server));
				}
				case "leave" -> {
					ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(null, server));
					server.players--;
				}
				case "tick" -> {
					for (int tick = Integer.parseInt(line.substring(5)); tick > 0; tick--) {
						ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(server));
					}
				}
				default -> server.commands.method_44252(server.method_3739(), line);
			}
		}
	}

	public int method_3788() {
		return players;
	}

	public class_2170 method_3734() {
		return commands;
	}

	public class_2168 method_3739() {
		return new class_2168(4);
	}
}
