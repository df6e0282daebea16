package de.prinonor.powerfolder;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * The command line of the program. Controller.startConfig reads it.
 */
public class PowerFolder {

    /** Name of the config to load: the file {@code <name>.config} in the misc files location. */
    public static final String CONFIG_OPTION = "c";

    private PowerFolder() {
    }

    public static Options getOptions() {
        Options options = new Options();
        options.addOption(Option.builder(CONFIG_OPTION).longOpt("config").hasArg()
            .argName("config name")
            .desc("name of the config file to load, without '.config' (default: "
                + Controller.DEFAULT_CONFIG_NAME + ")")
            .build());
        return options;
    }

    /**
     * Parses the arguments. Unknown or broken arguments are reported with the usage, and the
     * program goes on with the defaults.
     */
    public static CommandLine parseCommandLine(String[] args) {
        Options options = getOptions();
        try {
            return new DefaultParser().parse(options, args == null ? new String[0] : args);
        } catch (ParseException e) {
            System.err.println("Invalid command line: " + e.getMessage());
            new HelpFormatter().printHelp("PowerFolderService", options);
            try {
                return new DefaultParser().parse(options, new String[0]);
            } catch (ParseException e2) {
                throw new IllegalStateException(e2);
            }
        }
    }
}
