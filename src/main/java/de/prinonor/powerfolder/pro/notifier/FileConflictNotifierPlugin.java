package de.prinonor.powerfolder.pro.notifier;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationProEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Feature;
import de.prinonor.powerfolder.plugin.AbstractPFPlugin;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translation;

/**
 * Plugin to notify a user if his file has been overwritten and he is the owner.
 */
public class FileConflictNotifierPlugin extends AbstractPFPlugin {

    private EMailNotifier notifier;

    public FileConflictNotifierPlugin(Controller controller) {
        super(controller);
        // One notifier instance is kept, so stop() removes the same listener that start() added.
        notifier = new EMailNotifier(controller);
    }

    @Override
    public String getName() {
        return Translation.get("file_conflict_notification.name");
    }

    @Override
    public String getDescription() {
        return Translation.get("file_conflict_notification.description");
    }

    @Override
    public void start() {

        // Check if we need to enable automatically conflict detection.
        if (StringUtils.isNotBlank(ConfigurationProEntry.CONFLICT_NOTIFIER_TYPE
            .getValue(getController())))
        {
            ConfigurationEntry.CONFLICT_DETECTION.setValue(getController(),
                true);
            Feature.NTFS_PRESERVE_FILE_OWNER.enable();
        }

        // Add notifier as problem listener
        getController().getFolderRepository().addProblemListenerToAllFolders(
            notifier);
    }

    @Override
    public void stop() {
        // Remove notifier as problem listener
        getController().getFolderRepository().removeProblemListenerFromAllFolders(
            notifier);
    }
}
