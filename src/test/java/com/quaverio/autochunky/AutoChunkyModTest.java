/*
 * Replays a scripted session of joins, leaves, ticks and console commands with standard output
 * captured, then compares everything printed, including chunky commands the mod sent that the stub
 * tree reports as unknown.
 */
package com.quaverio.autochunky;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class AutoChunkyModTest {
	@Test
	public void jobsRunFromTheServerStart() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		MinecraftServer.main(new String[] {"join", "join", "leave", "tick 2401", "leave", "tick 2400",
				"autochunky status", "tick 1", "autochunky toggle", "join", "autochunky status"});
		// A new tree reruns the mod's registration, but its level-0 source is expected to be
		// refused, unlike main's level-4 console source.
		new class_2170().method_44252(new class_2168(0), "autochunky status");
		assertEquals("""
				Unknown command: chunky pause
				Unknown command: chunky pause
				AutoChunky is currently §aENABLED
				Unknown command: chunky continue
				AutoChunky is now §cDISABLED
				AutoChunky is currently §cDISABLED
				Unknown command: autochunky status
				""", out.toString("UTF-8"));
	}
}
