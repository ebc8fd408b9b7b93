package com.gallavan.simpleaddons.updates;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

public class updatecheck {
    private final JavaPlugin plugin;
    private final int resourceId;

    public updatecheck(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // Reads the newest version of the resource off the main thread and hands it to the consumer
    public void getVersion(final Consumer<String> consumer) {
        // The system property simpleaddons.updateurl points the check at another site
        String url = System.getProperty("simpleaddons.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        CompletableFuture.runAsync(() -> {
            try (InputStream inputStream = new URL(url).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                plugin.getLogger().info("Cannot look for updates: " + exception.getMessage());
            }
        });
    }
}
