/*
 * Answers a file list request with JSON instead of a template. The parent class prepares the list
 * and fills the context. doRequest then writes a ResultSet object holding the total count, the
 * page, the path and one converted entry for each file of the current page.
 */
package de.prinonor.powerfolder.server.web.folder;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.FileInfo;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.util.json.FileInfoJSONConverter;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONWriter;

/**
 * The files of a folder directory as JSON: /filesjson/&lt;folder&gt;/&lt;path&gt;, with the paging,
 * sorting and filter parameters of the file list (page, rp, sortname, sortorder, d, directory).
 */
public class FilesJSONServlet extends AbstractFileListVeloServlet {

    public FilesJSONServlet(Controller controller) {
        super(controller);
    }

    /**
     * No template: the answer is written by doRequest.
     */
    @Override
    public String getTemplateFilename() {
        return null;
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        // A null list ends the request here without writing any JSON.
        List<FileInfo> items = preparePageList(request, response);
        if (items == null) {
            return;
        }
        // The page's entries come from the context, while total below counts the whole list
        // returned above.
        @SuppressWarnings("unchecked")
        List<FileInfo> pageList = (List<FileInfo>) getContext().get("items");
        HTTPUtils.setupJSONResponse(response);
        try {
            FileInfoJSONConverter converter = new FileInfoJSONConverter(getController());
            // Opens the outer object and its ResultSet object. The array and both objects are
            // closed in reverse order below.
            JSONWriter jsonWriter = new JSONWriter(response.getWriter()).object()
                .key("ResultSet").object();
            jsonWriter.key("total").value(items.size());
            jsonWriter.key("page").value(getContext().get("page"));
            jsonWriter.key("path").value(getContext().get("path"));
            jsonWriter.key("Result").array();
            for (FileInfo fileInfo : pageList) {
                converter.write(jsonWriter, fileInfo, getAccount());
            }
            jsonWriter.endArray();
            jsonWriter.endObject();
            jsonWriter.endObject();
        } catch (JSONException e) {
            // JSON errors surface as IOException, the only checked exception this method declares.
            throw new IOException(e);
        }
        response.flushBuffer();
    }
}
