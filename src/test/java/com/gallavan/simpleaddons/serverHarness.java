package com.gallavan.simpleaddons;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import stubserver.Console;

// Runs the plugin in the stand-in server as its plugin.yml says, and feeds it console actions.
// The update check asks a site on this machine, which answers latestVersion.
abstract class serverHarness {
    static volatile String latestVersion = "1.0";
    private static final AtomicInteger updateRequests = new AtomicInteger();

    static {
        try {
            HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            site.createContext("/", exchange -> {
                byte[] body = latestVersion.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                updateRequests.incrementAndGet();
            });
            site.start();
            System.setProperty("simpleaddons.updateurl", "http://127.0.0.1:" + site.getAddress().getPort() + "/?resource=");
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @TempDir
    File dir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Console console;
    // What the joins of Steve (an op, ping 151) and Alex (ping 150) printed
    List<String> joins;

    @BeforeEach
    void startWithPlayers() throws Exception {
        // The site answers this server's update check before a test can change latestVersion
        startAndAwaitUpdateCheck();
        joins = run("join Steve 151", "op Steve", "join Alex 150");
    }

    // Starts a server whose config.yml holds configYml (null: none yet), and returns what enabling printed
    List<String> start(String configYml) throws Exception {
        if (configYml != null) {
            File config = new File(dir, "plugins/SimpleAddons/config.yml");
            config.getParentFile().mkdirs();
            Files.writeString(config.toPath(), configYml);
        }
        int from = output.size();
        ClassLoader loader = getClass().getClassLoader();
        console = Console.start(dir, new PrintStream(output, true, StandardCharsets.UTF_8), loader,
                Collections.list(loader.getResources("plugin.yml")));
        return printedSince(from);
    }

    // Starts a server with no config.yml yet and waits until the site has answered its update check
    void startAndAwaitUpdateCheck() throws Exception {
        int asked = updateRequests.get();
        start(null);
        for (int wait = 0; wait < 100 && updateRequests.get() == asked; wait++) {
            Thread.sleep(50);
        }
    }

    // Runs console actions and returns the lines they printed
    List<String> run(String... actions) {
        int from = output.size();
        for (String action : actions) {
            console.handle(action);
        }
        return printedSince(from);
    }

    // Runs console actions, waits that long for the scheduler's tasks, and returns the lines printed meanwhile
    List<String> runAndWait(long millis, String... actions) throws InterruptedException {
        int from = output.size();
        run(actions);
        Thread.sleep(millis);
        return printedSince(from);
    }

    private List<String> printedSince(int from) {
        byte[] bytes = Arrays.copyOfRange(output.toByteArray(), from, output.size());
        String printed = new String(bytes, StandardCharsets.UTF_8);
        return printed.isEmpty() ? List.of() : List.of(printed.split("\n"));
    }

    Player player(String name) {
        return console.getServer().getPlayer(name);
    }
}
