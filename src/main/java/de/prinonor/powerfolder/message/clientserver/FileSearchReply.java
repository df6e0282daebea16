/*
 * Holds the server's reply to a file search, a status and an array of file ids, and converts it to
 * and from FileSearchReplyProto. On reading, the repeated protobuf field becomes a Java array, and
 * on writing it becomes an Arrays.asList view. The three-argument constructor chains to the
 * two-argument one, and among the constructors only the three-argument one sets fileIds.
 */
package de.prinonor.powerfolder.message.clientserver;

import java.util.Arrays;

import com.google.protobuf.AbstractMessage;

import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyFromServer;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.protocol.FileSearchReplyProto;

/**
 * Reply to a {@link FileSearchRequest}: the status and the paths of the files found.
 */
public class FileSearchReply extends D2DReplyMessage implements D2DReplyFromServer {

    private static final long serialVersionUID = 100L;

    /**
     * Null means no array was given; after initFromD2D reads a matching message it is never null,
     * because an empty repeated field gives a zero-length array.
     */
    private String[] fileIds;

    public FileSearchReply() {
    }

    public FileSearchReply(String replyCode, StatusCode replyStatusCode) {
        this.replyCode = replyCode;
        this.replyStatusCode = replyStatusCode;
    }

    public FileSearchReply(String replyCode, StatusCode replyStatusCode, String[] fileIds) {
        this(replyCode, replyStatusCode);
        this.fileIds = fileIds;
    }

    public FileSearchReply(AbstractMessage message) {
        initFromD2D(message);
    }

    /**
     * Returns the stored array itself, so any change the caller makes shows up in this reply.
     */
    public String[] getFileIds() {
        return fileIds;
    }

    @Override
    public void initFromD2D(AbstractMessage message) {
        if (message instanceof FileSearchReplyProto.FileSearchReply) {
            FileSearchReplyProto.FileSearchReply m = (FileSearchReplyProto.FileSearchReply) message;
            replyCode = m.getReplyCode();
            replyStatusCode = StatusCode.getEnum(m.getReplyStatusCode());
            // toArray(new String[0]) sizes the result to the list: three ids in the message give a
            // String[3] in the same order.
            fileIds = m.getFileIdsList().toArray(new String[0]);
        }
    }

    @Override
    public AbstractMessage toD2D() {
        FileSearchReplyProto.FileSearchReply.Builder builder = FileSearchReplyProto.FileSearchReply.newBuilder();
        builder.setClazzName(getClass().getSimpleName());
        if (replyCode != null) {
            builder.setReplyCode(replyCode);
        }
        builder.setReplyStatusCode(replyStatusCode.getCode());
        if (fileIds != null) {
            // Arrays.asList wraps the array without copying it, and addAllFileIds then adds the
            // ids to the builder in array order.
            builder.addAllFileIds(Arrays.asList(fileIds));
        }
        return builder.build();
    }
}
