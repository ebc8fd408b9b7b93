package com.gallavan.simpleaddons.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class joinMsg {
    public List<String> list;    //read them into a list

    /**
     * Replaces list with every line of the file, in order. The path is relative to the working
     * directory and uses / separators, which every system reads. IOException propagates to the
     * caller, and the stream is closed either way.
     */
    public void joinmessage() throws IOException {

        // Path to the file
        String filename = "./plugins/SimpleAddons/joinmessage.txt";

            try (Stream<String> lines = Files.lines( Paths.get(filename))) {
                list = lines.collect(Collectors.toList());

    }

}
}
