/*
 * Resets email templates to their classpath defaults. The run covers every template reported as
 * customized, plus every include template. For each name whose custom file exists, the default is
 * written over it, the maintenance folder is asked to rescan the file, and a counter goes up. The
 * JSON reply carries that count.
 */
package de.prinonor.powerfolder.server.web.api.emailpreview;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.light.FileInfoFactory;
import de.prinonor.powerfolder.server.util.EmailTemplate;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Restores all email templates to their default classpath version and
 * triggers a DISK_FOLDER index update.
 */
public class RestoreAllAction extends AbstractEmailPreviewAction {

    public RestoreAllAction(Controller controller) {
        super(controller);
    }

    @Override
    public void execute(HttpServletRequest request,
        HttpServletResponse response) throws IOException
    {
        // When the caller lacks admin permission, the method returns without writing a body.
        if (!checkPermissions(request, response)) {
            return;
        }

        // Collect all filenames (templates + includes)
        List<String> filenames = new ArrayList<>();
        for (EmailTemplate tmpl : EmailTemplate.values()) {
            // Only customized templates are queued, while include templates are added below
            // without any check.
            if (tmpl.isCustomized()) {
                filenames.add(tmpl.getTemplateFilename());
            }
        }
        filenames.addAll(EmailTemplate.INCLUDE_TEMPLATES);

        Folder diskFolder = getDAOProvider().getMaintenanceFolder().get();
        int restored = 0;

        for (String filename : filenames) {
            Path custom = getCustomTemplatePath(filename);

            // Templates that have no custom file are skipped, so no new file is created for them.
            if (!Files.exists(custom)) {
                continue;
            }

            // Save classpath default (overwrites custom)
            EmailTemplate.restoreDefault(custom.getParent(), filename);

            // A file is rescanned and counted only if it exists after the restore.
            if (Files.exists(custom)) {
                // Trigger DISK_FOLDER scan to update index/DB
                if (diskFolder != null) {
                    // The rescan updates the folder's index so it reflects the overwritten
                    // content. It is skipped when no maintenance folder is available.
                    diskFolder.scanChangedFile(
                        FileInfoFactory.lookupInstance(diskFolder, custom));
                }
                restored++;
            }
        }

        logInfo("Restored %d email templates to default", restored);

        // Example reply: {"restored":3} after three files were rewritten.
        response.getWriter().write("{\"restored\":" + restored + "}");
    }
}
