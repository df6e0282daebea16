/*
 * Shared base for the storage-path admin actions: the constructor fetches the storage path DAO
 * from the DAO provider and builds one JSON converter, and subclasses reach both through the
 * getters. getStoragePath resolves the storage path a request names and writes the not-found
 * response itself, so callers only need to stop when it returns null.
 */
package de.prinonor.powerfolder.server.web.api.storage;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.domain.StoragePath;
import de.prinonor.powerfolder.server.db.StoragePathDAO;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.JSONConverter;
import de.prinonor.powerfolder.util.json.StoragePathJSONConverter;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractStorageAPIAction extends AbstractAPIAction {
    private final StoragePathDAO dao;
    private final JSONConverter<StoragePath> converter;

    protected AbstractStorageAPIAction(Controller controller) {
        super(controller);
        dao = getDAOProvider().getStoragePathDAO();
        converter = new StoragePathJSONConverter(controller);
    }
    
    protected StoragePathDAO getStoragePathDAO() {
        return dao;
    }

    protected JSONConverter<StoragePath> getConverter() {
        return converter;
    }

    /**
     * Looks up by ID first, then by path; when both parameters are non-blank the path lookup
     * replaces the ID result, so a matching ID with an unknown path still ends in not found. When
     * neither parameter is given, nothing is looked up and the not-found response is sent.
     */
    protected StoragePath getStoragePath(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String id = request.getParameter("ID");
        StoragePath sp = null;
        if (StringUtils.isNotBlank(id)) {
            sp = dao.findByID(id);
        }
        String path = request.getParameter("path");
        if (StringUtils.isNotBlank(path)) {
            sp = dao.findByPath(path);
        }
        if (sp == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(), "Storage path not found");
            return null;
        }
        return sp;
    }
}
