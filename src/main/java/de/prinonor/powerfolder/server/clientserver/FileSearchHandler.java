package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.disk.dao.FileInfoCriteria;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.message.clientserver.FileSearchReply;
import de.prinonor.powerfolder.message.clientserver.FileSearchRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a keyword search below a folder path with at most 10 entries of the form "<folder
 * id>/<relative name>".
 */
class FileSearchHandler extends ClientServerRequestHandler {

    FileSearchHandler(Controller controller, Member member, D2DRequestMessage request) {
        super(controller, member, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new FileSearchReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        if (!validateRequest()) {
            return;
        }
        FileSearchRequest searchRequest = (FileSearchRequest) request;
        String folderIdSearch = searchRequest.getFolderId();
        String relPathSearch = searchRequest.getRelativePath();
        // The keyword is lowercased once, and that value is used both for the query and for the
        // prefix ordering below.
        String keywordSearch = searchRequest.getKeyword().toLowerCase();

        // Query for all files that match the path and keyword
        FileInfoCriteria criteria = new FileInfoCriteria();
        // The DAO returns at most 100 matches. Only those 100 are filtered and sorted, and the
        // reply keeps just the first 10.
        criteria.setMaxResults(100);
        criteria.setRecursive(true);
        criteria.setPath(relPathSearch);
        criteria.addKeyWord(keywordSearch);

        // But filter out all files that are not accessible by the user
        FolderInfo fiSearch = FolderInfoFactory.lookupInstance(folderIdSearch);
        // A path inside a system subdirectory is rejected with BAD_REQUEST before any permission
        // check.
        if (isSystemSubDir(relPathSearch)) {
            sendStatus(StatusCode.BAD_REQUEST);
            return;
        }
        if (!checkReadPermission(fiSearch, relPathSearch)) {
            return;
        }
        Folder folder = fiSearch.getFolder(getController());
        if (folder == null) {
            sendStatus(StatusCode.NOT_FOUND);
            return;
        }
        criteria.addConnectedAndMyself(folder);

        // The results are copied into an ArrayList so that removeIf and sort work on a list this
        // method owns.
        List<FileInfo> fileInfosResult = new ArrayList<>(folder.getDAO().findFilesFast(criteria));
        // A recursive search from a permitted path can still reach system subdirectories, so those
        // hits are removed here as well.
        fileInfosResult.removeIf(fileInfo -> isSystemSubDir(fileInfo.getRelativeName()));

        // Sort the results by filename, putting names that start with the keyword first
        fileInfosResult.sort((fi1, fi2) -> {
            // If the filename starts with the keyword, it should be sorted before files that do not start with the keyword.
            // Achieved by returning -1 or 1, depending on which filename starts with the search term and which does not.
            if (fi1.getFilenameOnly().toLowerCase().startsWith(keywordSearch) && !fi2.getFilenameOnly().toLowerCase().startsWith(keywordSearch)) {
                return -1; // -1 means fi1 should come before fi2
            } else if (fi2.getFilenameOnly().toLowerCase().startsWith(keywordSearch) && !fi1.getFilenameOnly().toLowerCase().startsWith(keywordSearch)) {
                return 1; // 1 means fi2 should come before fi1
            } else {
                // otherwise sort alphabetically by filename
                return fi1.getFilenameOnly().compareTo(fi2.getFilenameOnly());
            }
        });

        // Convert the search result to a string of path elements for serialization and respond
        String[] resultPath = fileInfosResult
                .stream()
                .map(fi -> fi.getFolderInfo().id + "/" + fi.getRelativeName())
                .limit(10)
                .toArray(String[]::new);
        // For example, 30 matches after filtering are sent as only the first 10 in sorted order.
        sendMessage(new FileSearchReply(searchRequest.getRequestCode(), StatusCode.OK, resultPath));
    }
}
