/*
 * Turns FileInfo and DirectoryInfo values into display strings and HTML fragments for the web UI.
 * These cover the modifier's name and avatar path, a strip of up to four image thumbnails for a
 * directory, the file name split from its extension, and a CSS icon class chosen by file type. The
 * two modifier methods share one account lookup, which prefers the account stored on the file and
 * falls back to the account of the modifying member. The class keeps no state of its own beyond
 * the controller it reads through.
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
 * Utility for rendering {@link FileInfo} FileInfos into less specific values
 * used for UI like widgets.
 * 
 */
public class FileInfoRenderer extends PFComponent {

    public FileInfoRenderer(Controller controller) {
        super(controller);
    }

    /**
     * Returns null when no modifier account is found; otherwise returns the display name passed
     * through VelocityTools.escapeXSite, since it goes into markup.
     */
    public String modifierDisplayName(FileInfo fInfo) {
        AccountInfo modifierAccountInfo = getModifierAccountInfo(fInfo);
        if (modifierAccountInfo == null) {
            return null;
        }
        return VelocityTools.escapeXSite(modifierAccountInfo.getDisplayName());
    }

    /**
     * Builds the avatar path from the account OID, so OID "abc" gives "/avatars/abc"; returns null
     * when no account is found.
     */
    public String modifierAvatarURI(FileInfo fInfo) {
        AccountInfo modifierAccountInfo = getModifierAccountInfo(fInfo);
        if (modifierAccountInfo == null) {
            return null;
        }
        return "/avatars/" + modifierAccountInfo.getOID();
    }

    /**
     * @param fInfo
     * @return the AccountInfo of the {@link FileInfo#getModifiedBy()} member.
     * <code>null</code> if not member or account not known or no match was
     *         found.
     */
    private AccountInfo getModifierAccountInfo(FileInfo fInfo) {
        // The account recorded on the file wins. Only when it is absent is the modifying member
        // looked up (getNode with false), and that member's account is used if the member exists.
        AccountInfo accountInfo = fInfo.getModifiedByAccount();
        if (accountInfo == null) {
            Member node = fInfo.getModifiedBy().getNode(getController(), false);
            if (node != null) {
                accountInfo = node.getAccountInfo();
            }
        }
        return accountInfo;
    }

    public boolean local(FileInfo fInfo) {
        return fInfo.getLocalFileInfo(getController().getFolderRepository()) != null;
    }

    /**
     * Queries only files, not directories, directly under the given path of the folder. It keeps
     * up to four non-deleted images in the order returned and emits one img tag per thumbnail
     * inside a wrapper div.
     */
    public String directoryThumbs(DirectoryInfo dInfo) {
        Folder fol = dInfo.getFolder(getController().getFolderRepository());
        FileInfoCriteria criteria = new FileInfoCriteria();
        criteria.addMySelf(fol);
        criteria.setPath(dInfo);
        criteria.setType(FileInfoCriteria.Type.FILES_ONLY);
        Collection<FileInfo> pics = fol.getDAO().findFiles(criteria);
        List<FileInfo> thumbs = new ArrayList<FileInfo>(4);
        for (FileInfo pic : pics) {
            if (pic.isDeleted()) {
                continue;
            }
            
            if (FileInfoFilterModel.isImage(pic.getExtension())) {
                thumbs.add(pic);
            }

            // The check comes after the add, so the loop stops as soon as the fourth image has
            // been collected instead of scanning the remaining files.
            if (thumbs.size() >= 4) {
                break;
            }
        }
        StringBuilder html = new StringBuilder();
        html.append("<div class=\"directoryThumbsMain\">");
        for (FileInfo pic : thumbs) {
            String folderId = fol.getId();
            // The URL carries the Base64 of the folder ID and the URL-encoded relative name, and
            // asks for size 64. WebInterfaceJetty.getURL then turns it into the final address.
            String imgURI = "/thumb/" + VelocityTools.base64Encode(folderId)
                + '/' + VelocityTools.URLEncode(pic.getRelativeName())
                + "?size=64";
            imgURI = WebInterfaceJetty.getURL(getController(), imgURI);
            html.append("<img src=\"").append(imgURI)
                .append("\"/ class=\"directoryThumbs\">");
        }
        // With no images at all, a galleryFolder placeholder div fills the wrapper instead.
        if (thumbs.isEmpty()) {
            html
                .append("<div class=\"galleryFolder\"></div>");
        }
        html.append("</div>");
        return html.toString();
    }

    public String filename(FileInfo fInfo) {
        String extension = fInfo.getExtension();
        String filenameOnly = fInfo.getFilenameOnly();
        // Cuts the dot and the extension off the end: for "report.pdf" with extension "pdf", the
        // length is 10, minus 4 for ".pdf", giving "report". This relies on the name ending in "."
        // plus the extension. A name with an empty extension is kept whole.
        int len = filenameOnly.length();
        if (extension.length() > 0) {
            String after = "." + extension;
            len -= after.length();
        }
        return VelocityTools.escapeXSite(filenameOnly.substring(0, len));
    }

    /**
     * Returns an empty string for audio and image types. Any other extension is lower-cased and
     * given a leading dot, so "PDF" becomes ".pdf". An empty extension stays empty.
     */
    public String extension(FileInfo fInfo) {
        String ext = fInfo.getExtension();
        if (FileInfoFilterModel.isAudio(ext)
            || FileInfoFilterModel.isImage(ext)) 
        {
            // Extension already shown within an icon.
            return "";
        } else if (ext.length() > 0) {
            return "." + VelocityTools.escapeXSite(ext.toLowerCase());
        } else {
            return VelocityTools.escapeXSite(ext.toLowerCase());
        }
    }

    public String iconClass(FileInfo fInfo) {
        // A null fInfo passes a null type to the filter checks. Audio is tested before image, and
        // anything matching neither gets typeicon_data.
        String fileType = fInfo != null ? fInfo.getExtension() : null;
        if (FileInfoFilterModel.isAudio(fileType)) {
            return "typeicon_music";
        }
        if (FileInfoFilterModel.isImage(fileType)) {
            return "typeicon_pic";
        }
        return "typeicon_data";
    }

}
