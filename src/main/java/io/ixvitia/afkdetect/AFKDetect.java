/*
 * Runs a configured console command against idle players: join and head-turn events store each
 * player's last activity time in a shared map, and a repeating task reads that map, fires the
 * command once the idle limit is reached, and drops players who went offline.
 */
package io.ixvitia.afkdetect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AFKDetect extends JavaPlugin implements Listener {

	private Map<Player, Long> times;
	private Configuration config;

	public void onEnable() {
		// Plugin enabling method
		Bukkit.getPluginManager().registerEvents(this, this);
		times = new HashMap<Player, Long>();
		config = this.getConfig();
		config.addDefault("command", "kick %player% AFK");
		// The limit is in minutes, so 0.15 means 9 seconds.
		config.addDefault("afk time", 0.15);
		config.options().copyDefaults(true);
		this.saveConfig();
		// Runs every 20 ticks, starting at once.
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {

			@Override
			public void run() {
				ArrayList<Player> offline = new ArrayList<Player>();
				for (Map.Entry<Player, Long> entry : times.entrySet()) {
					if (!entry.getKey().isOnline()) {
						offline.add(entry.getKey());
						continue;
					}
					// Converts elapsed milliseconds to minutes, e.g. 9000 ms gives 0.15.
					double time = (System.currentTimeMillis() - entry.getValue()) / (1000.0 * 60);
					if (time < config.getDouble("afk time")) continue;
					// The timestamp is not reset here, so the command repeats on each pass until
					// the player turns their head.
					getServer().dispatchCommand(getServer().getConsoleSender(), config.getString("command").replaceAll("%player%", entry.getKey().getName()));
				}

				// Removal waits until after the loop so the map is not changed mid-iteration.
				for (Player player : offline) {
					times.remove(player);
				}
			}
		}, 0L, 20L);
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		// PlayerMove Event Handler method
		if (e.getPlayer().hasPermission("afkdetect.bypass")) return;
		float yawDif = Math.abs(e.getFrom().getYaw() - e.getTo().getYaw());
		float pitchDif = Math.abs(e.getFrom().getPitch() - e.getTo().getPitch());

		// Only yaw or pitch changes count as activity.
		if (yawDif == 0 && pitchDif == 0) return;
		times.remove(e.getPlayer());
		times.put(e.getPlayer(), System.currentTimeMillis());
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (e.getPlayer().hasPermission("afkdetect.bypass")) return;
		times.put(e.getPlayer(), System.currentTimeMillis());
	}

}
