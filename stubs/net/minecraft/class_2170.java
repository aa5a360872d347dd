// Stand-in for Minecraft's command manager, with Brigadier's command tree.
package net.minecraft;

import java.util.HashMap;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	private final HashMap<String, class_2170> children = new HashMap<>();
	private final String name;
	private Predicate<class_2168> requirement = source -> true;
	private ToIntFunction<Context> command;

	public record Context(class_2168 getSource) {
	}

	public class_2170() {
		this("");
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(this, null, null));
	}

	private class_2170(String name) {
		this.name = name;
	}

	public static class_2170 method_9247(String name) {
		return new class_2170(name);
	}

	public class_2170 then(class_2170 child) {
		// A child with the same name replaces the earlier one, where Brigadier merges them.
		children.put(child.name, child);
		return this;
	}

	public class_2170 requires(Predicate<class_2168> requirement) {
		this.requirement = requirement;
		return this;
	}

	public class_2170 executes(ToIntFunction<Context> command) {
		this.command = command;
		return this;
	}

	public void register(class_2170 command) {
		then(command);
	}

	public void method_44252(class_2168 source, String line) {
		class_2170 node = this;
		for (String word : line.split(" ")) {
			class_2170 child = node.children.get(word);
			node = child != null && child.requirement.test(source) ? child : new class_2170(word);
		}
		if (node.command == null) {
			// Prints to stdout rather than sending an error to the source as Minecraft does.
			System.out.println("Unknown command: " + line);
		} else {
			node.command.applyAsInt(new Context(source));
		}
	}
}
