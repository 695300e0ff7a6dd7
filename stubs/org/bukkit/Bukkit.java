// Stand-in for Bukkit and its server; main loads the plugin and plays a session.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Properties;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Bukkit server = new Bukkit();
	private Listener listener;
	private Runnable task;

	public static Bukkit getServer() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	/**
	 * Keeps only the last listener, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
	/**
	 * Stores the task and ignores delay and period; Bukkit schedules it to repeat.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { this.task = task; }
	public Object getConsoleSender() { return this; }
	/**
	 * Prints the command line instead of running it as Bukkit does.
	 */
	public void dispatchCommand(Object sender, String line) { System.out.println(line); }

	public void callEvent(Object event) throws Exception {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		Player alex = new Player("Alex", true, null), walker = new Player("Walker", true, null), op = new Player("Op", true, "afkdetect.bypass");
		Location still = new Location(0, 0), turned = new Location(90, 10);
		for (Player p : new Player[] { new Player("Steve", true, null), alex, walker, op, new Player("Gone", false, null) })
			server.callEvent(new PlayerJoinEvent(p));
		server.callEvent(new PlayerMoveEvent(op, still, turned));
		for (int run = 0; run < 10; run++) {
			if (run > 0) Thread.sleep(1000);
			server.callEvent(new PlayerMoveEvent(alex, still, turned));
			server.callEvent(new PlayerMoveEvent(walker, still, still));
			server.task.run();
		}
	}
}
