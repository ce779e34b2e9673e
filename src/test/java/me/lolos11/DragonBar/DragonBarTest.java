/*
 * Runs the plugin end to end through the stub server. check feeds console lines to Bukkit.main on
 * System.in, captures System.out and asserts that the transcript contains a fragment. The
 * temporary folder serves as the plugins directory, so each test starts without a config.yml.
 */
package me.lolos11.DragonBar;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DragonBarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call is a whole server session, because main reads input until it runs out.
     */
    void check(String lines, String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {folder.getRoot().getPath()});
        assertTrue(out.toString("UTF-8").contains(text));
    }

    @Test
    public void startWritesTheDefaultsOnceThenKeepsTheFile() throws Exception {
        Path config = folder.getRoot().toPath().resolve("DragonBar/config.yml");
        check("", "");
        // Turning every false into true must change the next session's bar to '(stays)', which
        // shows that the written file is read back.
        Files.write(config, new String(Files.readAllBytes(config)).replace("false", "true").getBytes());
        check("join Al", "Al§6! 1/20 (stays)");
    }

    @Test
    public void joinShowsTheBarForCzasSeconds() throws Exception {
        // Bo is the second of the stub's fixed 20 slots to join, hence 2/20.
        check("join Al\njoin Bo", "Al§6! 1/20 (10 s)\nBo bar: §6Witaj §aBo§6! 2/20 (10 s)");
    }

    @Test
    public void autor() throws Exception {
        check("Al /PasekSmoka autor", "Al: §aPlugin 'DragonBar' wrote");
    }

    @Test
    public void help() throws Exception {
        check("Al /PasekSmoka help", "Al: §a/PasekSmoka reload - ");
    }

    @Test
    public void reloadIsForOperators() throws Exception {
        check("Al /PasekSmoka reload\nop Al\nAl /PasekSmoka reload", "permission.\nAl: §aSuccessfully reset");
    }

    @Test
    public void bareCommandAndConsoleGetTheUsage() throws Exception {
        check("Al /PasekSmoka\n/PasekSmoka autor", "Al: /PasekSmoka autor|reload|help\nCONSOLE: /PasekSmoka autor|");
    }
}
