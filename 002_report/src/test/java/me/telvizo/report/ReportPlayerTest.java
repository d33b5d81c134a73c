/*
 * Loads the report plugin through the server start imported here, joins Steve, Alex and Bob, then
 * types console lines and checks the lines each player is sent and the report file that Utils.file
 * names. Players' messages and title packets print as "NAME: text", so type captures standard
 * output. Players, commands and the report file persist across tests and runs, so tests compare
 * before and after, take the newest entry or use names made unique with System.nanoTime.
 */
package me.telvizo.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Runs the plugin as the stand-in server loads it: plugin.yml, onEnable, typed commands. */
class ReportPlayerTest {
	/**
	 * Every plugin reply begins with this prefix, colour codes included.
	 */
	static final String PR = "§8[§cReport§8] ";

	@BeforeAll
	static void start() throws Exception {
		// Main is the imported org.bukkit.craftbukkit.Main, which shadows the plugin's Main in
		// this package.
		Main.load(ReportPlayerTest.class.getClassLoader());
		type("join Steve");
		type("join Alex");
		type("join Bob");
		// As operator Bob holds every permission; Steve and Alex hold none.
		type("op Bob");
	}

	/** What the players receive for one console line. */
	static String type(String line) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		Main.console(line);
		System.setOut(console);
		return new String(out.toByteArray());
	}

	static String reports() throws IOException {
		// An empty string for a file not yet written keeps before and after comparisons working on
		// a fresh run.
		return Utils.file.exists() ? new String(Files.readAllBytes(Utils.file.toPath())) : "";
	}

	@Test
	void startWritesConfigAndRegistersCommands() {
		assertTrue(new File("plugins/ReportPlayer/config.yml").exists());
		// A prefixed reply shows both labels reach the plugin's executor; an unregistered one gets
		// only "Unknown command."
		assertTrue(type("Steve /report").startsWith("Steve: " + PR));
		assertTrue(type("Steve /reports").startsWith("Steve: " + PR));
	}

	@Test
	void reportAloneGivesUsage() {
		assertTrue(type("Steve /report").contains("Steve: " + PR + "§eUsage: /report <player> <reason>"));
	}

	@Test
	void reportNameOnly() throws IOException {
		assertTrue(type("Steve /report Nobody").contains(PR + "§cThat player is not online."));
		// Names match by prefix: st resolves to Steve, the sender himself, and al below to Alex.
		assertTrue(type("Steve /report st").contains(PR + "§cYou cannot report yourself."));
		String saved = reports();
		assertTrue(type("Steve /report al").contains(PR + "§ePlease give a reason"));
		assertEquals(saved, reports());
	}

	@Test
	void reportWithReasonIsSaved() throws IOException {
		SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
		// The clock is read on both sides, as the second may tick over: with 12:00:59 before and
		// 12:01:00 after, the entry holds one of them.
		String before = time.format(new Date());
		String out = type("Steve /report Alex spam bot");
		String after = time.format(new Date());
		assertTrue(out.contains("Steve: " + PR + "§aYour report was sent to the staff."));
		assertTrue(out.contains("Steve: title TITLE §aReport sent\n"));
		assertTrue(out.contains("Steve: title SUBTITLE §7Thank you\n"));
		Map<String, Object> saved = new Yaml().load(reports());
		// The last top-level key is taken as the report just sent; SnakeYAML keeps the file's
		// order.
		String entry = String.valueOf(saved.values().stream().reduce((first, last) -> last).get());
		String key = entry.contains(after) ? after : before;
		assertEquals("{reported=Alex, report-sender=Steve, report-time=" + key + ", report-date="
				+ new SimpleDateFormat("dd/MM/yy").format(new Date()) + ", report-reason=[spam bot ]}", entry);

		// Reports at the same time of day, on another day or the same one, are all kept.
		String id = "R" + System.nanoTime();
		// Same time, two on the same date, differing only by id: each must be kept.
		Utils.setReport("Alex", "Steve", "01/01/26", "12:00:00", id + "a");
		Utils.setReport("Alex", "Steve", "02/01/26", "12:00:00", id + "b");
		Utils.setReport("Alex", "Steve", "02/01/26", "12:00:00", id + "c");
		String all = reports();
		assertTrue(all.contains(id + "a") && all.contains(id + "b") && all.contains(id + "c"));
	}

	@Test
	void staffAreNotified() {
		String out = type("Steve /report Alex fly hack");
		assertTrue(out.contains("Bob: §cSteve §7reported §cAlex\nBob: title TITLE §cNew report\n"));
		assertTrue(out.contains("Bob: §7Reason: §ffly hack \n"));
		assertTrue(out.contains("Bob: title SUBTITLE §7Read the chat\n"));
		assertTrue(out.contains("Bob: {\"extra\":[{\"text\":\"" + PR + "\"},{\"color\":\"aqua\","
				+ "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tp Alex\"},"
				+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"§7Click to teleport to Alex\"}]},"
				+ "\"text\":\"§bTeleport to Alex\"}],\"text\":\"\"}\n"));
		// Neither the reported player nor the sender, who lacks permissions, gets the staff
		// notice.
		assertFalse(out.contains("Alex:"));
		assertFalse(out.contains("Steve: §cSteve") || out.contains("Steve: {"));
	}

	@Test
	void reportsNeedsReadPermission() {
		assertTrue(type("Steve /reports").contains("Steve: " + PR + "§cYou do not have permission.\n"));
		assertTrue(type("Bob /reports").contains("Bob: " + PR + "§cSoon..\n"));
	}

	@Test
	void utilsCountsListAndKit() {
		// A fresh name each run, as the report file keeps counts.
		String name = "P" + System.nanoTime();
		assertEquals(0, (int) Utils.getKills(name));
		assertEquals(0, (int) Utils.getDeaths(name));
		Utils.addKills(name, 3);
		Utils.removeKills(name, 5);
		Utils.addDeaths(name, 2);
		Utils.removeDeaths(name, 1);
		// 3 added and 5 removed gives -2: kills are not held at zero.
		assertEquals(-2, YamlConfiguration.loadConfiguration(Utils.file).getInt(name + ".Kills"));
		assertEquals(1, (int) Utils.getDeaths(name));
		Utils.setDeaths(name, 7);
		assertEquals(7, YamlConfiguration.loadConfiguration(Utils.file).getInt(name + ".Deaths"));

		Utils.addReported(name);
		Utils.addReported(name);
		List<String> reported = Utils.getReporteds();
		// Adding a name twice keeps both copies, at the end of the list.
		assertEquals(name, reported.get(reported.size() - 2));
		assertEquals(name, reported.get(reported.size() - 1));

		Utils.setKit(Bukkit.getPlayer("Steve"), "archer");
		assertEquals("archer", YamlConfiguration.loadConfiguration(new File("plugins/OITC-FFA/Kits/Steve.yml")).getString("Kits"));
	}
}
