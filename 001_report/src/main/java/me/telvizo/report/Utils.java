/*
 * Keeps report entries, a reported-name list, and per-name kill and death counters in one YAML
 * file. The file is loaded once into the shared static cfg. Each mutator changes cfg and then
 * writes the whole file to disk at once. Kill and death counters sit at the top level under the
 * player name, next to the date-and-time report keys. setKit works on its own per-player file
 * instead.
 */
package me.telvizo.report;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Utils {
	public static File file = new File("plugins/ReportPlayer/reports.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * An IOException is only printed, so cfg keeps the change in memory even if the disk write
	 * fails.
	 */
	public static void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Entries are keyed by date and time. A later report in the same second gets a numbered key, so
	 * none replaces another.
	 */
	public static void setReport(String reported, String sender, String date, String time, String... reason) {
		String key = date + " " + time;
		// If the key for 14:05:09 exists, "(2)" is tried, then "(3)", until a free key is found.
		for (int n = 2; cfg.get(key) != null; n++) {
			key = date + " " + time + " (" + n + ")";
		}
		cfg.set(key + ".reported", reported);
		cfg.set(key + ".report-sender", sender);
		cfg.set(key + ".report-time", time);
		cfg.set(key + ".report-date", date);
		// reason is varargs, so the array itself is stored, and ReportCMD passes a single string.
		cfg.set(key + ".report-reason", reason);
		
		saveCfg();
	}
	
	public static void addKills(String name, int amount) {
		// getInt gives 0 for a missing path, so a name with 3 kills plus 2 stores 5, and an
		// unknown name starts at 0.
		cfg.set(name + ".Kills", getKills(name) + amount);
		saveCfg();
	}

	public static void removeKills(String name, int amount) {
		// There is no lower bound, so the stored count can go below zero.
		cfg.set(name + ".Kills", getKills(name) - amount);
		saveCfg();
	}

	public static Integer getKills(String name) {
		return cfg.getInt(name + ".Kills");
	}

	public static void setDeaths(String name, int amount) {
		cfg.set(name + ".Deaths", amount);
		saveCfg();
	}

	public static List<String> getReporteds() {
		return cfg.getStringList("Reported-Players");
	}

	/**
	 * Names are appended without a duplicate check, so reporting the same name twice lists it
	 * twice.
	 */
	public static void addReported(String reported) {
		List<String> reporteds = cfg.getStringList("Reported-Players");
		reporteds.add(reported);
		cfg.set("Reported-Players", reporteds);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void setKit(Player p, String kits) {
		// Each call loads this player's own file fresh and replaces its Kits value.
		File file = new File("plugins/OITC-FFA/Kits", p.getName() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("Kits", String.valueOf(kits));
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
		public static void addDeaths(String name, int amount) {
	        cfg.set(name + ".Deaths", getDeaths(name) + amount);
	        saveCfg();
	    }
		
		/**
		 * As with kills, the value can go negative, and a missing entry counts as 0.
		 */
		public static void removeDeaths(String name, int amount) {
	        cfg.set(name + ".Deaths", getDeaths(name) - amount);
	        saveCfg();
	    }
		
		public static Integer getDeaths(String name) {
	        return cfg.getInt(name + ".Deaths");
	    }
		
}
