/*
 * Turns a FileInfo or DirectoryInfo into strings for web templates: HTML-escaped names, the
 * modifier's name and avatar path, a type icon class, and an HTML block of up to four image
 * thumbnails for a directory. Both modifier methods share getModifierAccountInfo, which prefers
 * the account stored on the file and falls back to the account of the node that modified it. Every
 * lookup goes through the controller handed to the constructor.
 */
package de.prinonor.powerfolder.util;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.DirectoryInfo;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.server.util.FileInfoFilterModel;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class to render different properties of a FileInfo (text/image)
 */
public class FileInfoRenderer extends PFComponent {

    // Constructor **************************************************

    public FileInfoRenderer(Controller controller) {
        super(controller);
    }

    // Access type of file information **************************************************

    public String modifierDisplayName(FileInfo fInfo) {
        // Returns null when neither the file nor the modifying node yields an account, so
        // templates must handle a missing modifier.
        AccountInfo acc = getModifierAccountInfo(fInfo);
        if (acc == null) {
            return null;
        }
        return VelocityTools.escapeXSite(acc.getDisplayName());
    }

    public String modifierAvatarURI(FileInfo fInfo) {
        AccountInfo acc = getModifierAccountInfo(fInfo);
        if (acc == null) {
            return null;
        }
        // The path is built from the account OID and is relative, with no host part.
        return "/avatars/" + acc.getOID();
    }

    private AccountInfo getModifierAccountInfo(FileInfo fInfo) {
        AccountInfo acc = fInfo.getModifiedByAccount();
        if (acc == null) {
            // When the file records no account, the account is taken from the modifying node if
            // getNode finds one; otherwise null is returned.
            Member peer = fInfo.getModifiedBy().getNode(getController(), false);
            if (peer != null) {
                acc = peer.getAccountInfo();
            }
        }
        return acc;
    }

    public boolean local(FileInfo fInfo) {
        // True only when the folder repository yields a local counterpart for this file info.
        return fInfo.getLocalFileInfo(getController().getFolderRepository()) != null;
    }

    public String directoryThumbs(DirectoryInfo dirInfo) {
        Folder folder = dirInfo.getFolder(getController().getFolderRepository());
        // The query is limited to this directory's path and to files only.
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(folder);
        criteria.setPath(dirInfo);
        criteria.setType(FileInfoCriteria.Type.FILES_ONLY);
        Collection<FileInfo> dirthumbs = folder.getDAO().findFiles(criteria);
        List<FileInfo> dirthumbsimages = new ArrayList<FileInfo>(4);
        // Deleted entries and non-images are skipped, and the size check after each file stops the
        // scan as soon as four images are collected instead of reading the whole result.
        for (FileInfo thinfo : dirthumbs) {
            if (!thinfo.isDeleted() && FileInfoFilterModel.isImage(thinfo.getExtension())) {
                dirthumbsimages.add(thinfo);
            }
            if (dirthumbsimages.size() >= 4) {
                break;
            }
        }
        StringBuilder output = new StringBuilder();
        output.append("<div class=\"directoryThumbsMain\">");
        for (FileInfo thumbinfos : dirthumbsimages) {
            // Each URL asks for a thumbnail of size 64, with the folder id Base64-encoded and the
            // relative name URL-encoded so both fit in one path.
            String imgquery = "/thumb/" + VelocityTools.base64Encode(folder.getId()) + "/" + VelocityTools.URLEncode(thumbinfos.getRelativeName()) + "?size=64";
            String imgpathmod = WebInterfaceJetty.getURL(getController(), imgquery);
            output.append("<img src=\"");
            output.append(imgpathmod);
            output.append("\"/ class=\"directoryThumbs\">");
        }
        // With no images the box holds a gallery placeholder div instead, so the outer div is
        // never empty.
        if (dirthumbsimages.isEmpty()) {
            output.append("<div class=\"galleryFolder\"></div>");
        }
        output.append("</div>");
        return output.toString();
    }

    // Format file attributes **************************************************

    public String filename(FileInfo fInfo) {
        String extension = fInfo.getExtension();
        String filename = fInfo.getFilenameOnly();
        int length = filename.length();

        // Strips the extension plus its dot from the end, e.g. "report.pdf" has length 10 and
        // extension "pdf", so 10 - 3 - 1 = 6 gives "report"; a name with an empty extension is
        // returned whole.
        if (extension.length() > 0) {
            length -= extension.length();
            length -= 1;
        }
        return VelocityTools.escapeXSite(filename.substring(0, length));
    }

    public String extension(FileInfo fInfo) {
        String extension = fInfo.getExtension();
        // Audio and image files get an empty string; others get the lower-cased extension with a
        // leading dot, or an empty string when there is none.
        if (FileInfoFilterModel.isAudio(extension) || FileInfoFilterModel.isImage(extension)) {
            return "";
        }
        if (extension.length() > 0) {
            return "." + VelocityTools.escapeXSite(extension.toLowerCase());
        } else {
            return VelocityTools.escapeXSite(extension.toLowerCase());
        }
    }

    /**
     * Returns the icon class name matching the file type (music, picture or other data).
     */
    public String iconClass(FileInfo fInfo) {
        // A null FileInfo is handled here by passing a null extension on to the filter checks
        // instead of dereferencing it.
        String specificissp = fInfo != null ? fInfo.getExtension() : null;
        if (FileInfoFilterModel.isAudio(specificissp)) {
            return "typeicon_music";
        } else if (FileInfoFilterModel.isImage(specificissp)) {
            return "typeicon_pic";
        }
        return "typeicon_data";
    }
}
