// Stand-in for PlaceholderAPI's PlaceholderExpansion: register() records the expansion under its identifier.
package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
    static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public abstract String onPlaceholderRequest(Player player, String params);

    /**
     * Always true here, with no canRegister() check; the real register() can refuse and return
     * false.
     */
    public boolean register() {
        REGISTERED.put(getIdentifier().toLowerCase(), this);
        return true;
    }

    // Each %identifier_params% becomes what the expansion of that identifier answers, or stays as it is.
    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
        StringBuilder parsed = new StringBuilder();
        while (matcher.find()) {
            PlaceholderExpansion expansion = REGISTERED.get(matcher.group(1).toLowerCase());
            String answer = expansion == null ? null : expansion.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(parsed, Matcher.quoteReplacement(answer == null ? matcher.group() : answer));
        }
        return matcher.appendTail(parsed).toString();
    }
}
