package de.prinonor.powerfolder.util;

import com.sun.jna.platform.win32.Advapi32;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Creates and writes files that only the account this node runs as can access. On {@code POSIX} file
 * systems this is mode {@code rw-------}; on file systems with ACLs the file gets an ACL for the account
 * this node runs as, {@code NT AUTHORITY\SYSTEM} and {@code BUILTIN\Administrators}, protected from
 * inheritance.
 * <p>
 * Permissions this cannot apply are logged as warnings.
 */
public final class OwnerOnlyFiles {

    private static final Logger LOG = Logger.getLogger(OwnerOnlyFiles.class.getName());

    /** SIDs of accounts that are always granted access besides the account this node runs as. */
    private static final String[] ALWAYS_PERMITTED_SIDS = { "S-1-5-18", /* NT AUTHORITY\SYSTEM */
        "S-1-5-32-544" /* BUILTIN\Administrators */
    };

    /** ACL permissions that open the file to the account of the entry. */
    private static final Set<AclEntryPermission> OPENING = EnumSet.of(AclEntryPermission.READ_DATA,
        AclEntryPermission.WRITE_DATA, AclEntryPermission.APPEND_DATA, AclEntryPermission.WRITE_ACL,
        AclEntryPermission.WRITE_OWNER);

    /** {@code POSIX} permissions that open the file to others than the owner. */
    private static final Set<PosixFilePermission> POSIX_OPENING = EnumSet.of(PosixFilePermission.GROUP_READ,
        PosixFilePermission.GROUP_WRITE, PosixFilePermission.OTHERS_READ,
        PosixFilePermission.OTHERS_WRITE);

    /** The accounts permitted access, or {@code null} until resolved. */
    private static volatile List<String> permittedNames;

    private OwnerOnlyFiles() {
    }

    /** Creates {@code file} with owner-only permissions. */
    public static void create(Path file) throws IOException {
        // toAbsolutePath comes first so a bare name such as "a.config" still has a parent folder,
        // and the file store is asked about that folder because the file does not exist yet.
        // createFile fails if the file already exists.
        Path folder = file.toAbsolutePath().getParent();
        FileStore store = Files.getFileStore(folder);
        // POSIX is checked before ACLs, so a store offering both views gets only the mode.
        if (store.supportsFileAttributeView(PosixFileAttributeView.class)) {
            // The mode is given at creation, so the file never exists with a wider mode. A umask
            // can only clear bits, never add them.
            Files.createFile(file, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
            return;
        }
        if (!store.supportsFileAttributeView(AclFileAttributeView.class)) {
            Files.createFile(file);
            LOG.warning(
                file + ": Not restricted to the account this node runs as, the file system has no permissions");
            return;
        }
        // This list is empty when any permitted account could not be resolved.
        List<AclEntry> acl = permittedEntries(file);
        if (acl.isEmpty()) {
            // The permitted accounts were not resolved. An empty ACL would lock the owner out.
            Files.createFile(file);
            // Here the ACL is replaced after creation, so for a moment the file carries the
            // entries it got at creation.
            restrictToOwner(file);
        } else {
            Files.createFile(file, new AclAttribute(acl));
        }
        try {
            // This must run after the ACL is in place, because it keeps the current entries and
            // only stops inheritance. Without it, a later change to the folder's ACL could add
            // entries to the file.
            Windows.protectDacl(file);
        } catch (RuntimeException | LinkageError e) {
            // JNA may be missing or the call may fail; the file then may still inherit entries of its folder.
            LOG.warning(file + ": Permissions may be inherited from " + folder + " later. " + e);
        }
    }

    /**
     * Writes {@code content} to {@code file} with owner-only permissions.
     * <p>
     * The content goes to a temporary file created with these permissions, which is checked and then
     * moved over {@code file} in one step.
     */
    public static void write(Path file, byte[] content) throws IOException {
        // The temporary file sits in the same folder, so the atomic move stays on one file store.
        // For example, "keys.db" becomes "keys.db.tmp".
        Path temporary = file.resolveSibling(file.getFileName() + ".tmp");
        // A leftover from an earlier failed write is removed, because create fails on an existing
        // file.
        Files.deleteIfExists(temporary);
        create(temporary);
        try {
            // Verify rather than trust the permissions applied by create.
            String open = othersWithAccess(temporary);
            // The check comes before writing, so the content never lands in a file others can
            // open.
            if (open != null) {
                throw new IOException(
                    temporary + ": Not restricted to the account this node runs as, open to " + open);
            }
            Files.write(temporary, content);
            // The temporary file is renamed in place, so it keeps its restricted permissions.
            // Readers see either the old content or the new, never a partial file.
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            // Removes the temporary file if the write or the move failed.
            Files.deleteIfExists(temporary);
        }
    }

    /**
     * Describes who besides the owner and the permitted accounts can access {@code file}, or returns
     * {@code null} when nobody else can or the permissions are not known.
     * <p>
     * On {@code POSIX} file systems the description is the permission string of the file.
     */
    public static String othersWithAccess(Path file) {
        try {
            // POSIX is checked first, in the same order as create.
            PosixFileAttributeView posix = Files.getFileAttributeView(file, PosixFileAttributeView.class);
            if (posix != null) {
                Set<PosixFilePermission> permitted = posix.readAttributes().permissions();
                // Only group and others read or write count, and execute bits are ignored. For
                // example, "rwx--x--x" gives null, while "rw-r-----" is returned as is.
                if (Collections.disjoint(permitted, POSIX_OPENING)) {
                    return null;
                }
                return PosixFilePermissions.toString(permitted);
            }
            AclFileAttributeView acl = Files.getFileAttributeView(file, AclFileAttributeView.class);
            if (acl == null) {
                return null;
            }
            // The comparison ignores case, so an owner name that differs only in case from a
            // resolved name still counts as permitted.
            Set<String> permitted = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            permitted.add(acl.getOwner().getName());
            // If no names were resolved, only the owner counts, and entries for SYSTEM or
            // Administrators are reported.
            permitted.addAll(permittedNames());
            // Names come out sorted, and each name appears only once.
            Set<String> others = new TreeSet<>();
            for (AclEntry entry : acl.getAcl()) {
                String name = entry.principal().getName();
                // DENY entries are ignored. So are entries with no opening permission, such as
                // READ_ATTRIBUTES alone.
                if (entry.type() == AclEntryType.ALLOW && !permitted.contains(name)
                    && !Collections.disjoint(entry.permissions(), OPENING)) {
                    others.add(name);
                }
            }
            return others.isEmpty() ? null : String.join(", ", others);
        } catch (IOException e) {
            // Unknown permissions give null just like restricted ones, so write goes ahead. This
            // warning is the only trace.
            LOG.warning(file + ": Permissions not known. " + e);
            return null;
        }
    }

    /** ACL entries granting full access to each permitted account, or an empty list if one is not known. */
    private static List<AclEntry> permittedEntries(Path file) {
        List<AclEntry> acl = new ArrayList<>();
        try {
            UserPrincipalLookupService lookup = file.getFileSystem().getUserPrincipalLookupService();
            // An empty name list adds nothing, which leads create into restrictToOwner.
            for (String name : permittedNames()) {
                acl.add(
                    AclEntry.newBuilder().setType(AclEntryType.ALLOW).setPrincipal(lookup.lookupPrincipalByName(name))
                        .setPermissions(EnumSet.allOf(AclEntryPermission.class)).build());
            }
        } catch (IOException | RuntimeException e) {
            // An incomplete ACL might lock the owner out, callers fall back to restrictToOwner.
            LOG.warning(file + ": Account this node runs as not known. " + e);
            // One failed lookup empties the whole list, so a partial ACL is never applied.
            acl.clear();
        }
        return acl;
    }

    /** Replaces the ACL of {@code file} with a single entry granting its owner full access. */
    private static void restrictToOwner(Path file) {
        try {
            // This is reached only on stores that support ACLs, so the view is not null.
            AclFileAttributeView acl = Files.getFileAttributeView(file, AclFileAttributeView.class);
            // setAcl replaces every entry, including those the file received at creation.
            acl.setAcl(Collections.singletonList(
                AclEntry.newBuilder().setType(AclEntryType.ALLOW).setPrincipal(acl.getOwner())
                    .setPermissions(EnumSet.allOf(AclEntryPermission.class)).build()));
        } catch (IOException | RuntimeException e) {
            LOG.warning(file + ": Not restricted to the account this node runs as. " + e);
        }
    }

    /** The permitted accounts, found once and kept. */
    private static List<String> permittedNames() {
        // Two threads may both resolve the names, and either result is kept. The volatile field
        // makes the finished list visible.
        List<String> names = permittedNames;
        if (names == null) {
            try {
                names = Collections.unmodifiableList(Windows.permittedNames());
            } catch (LinkageError e) {
                // The result, empty here, is cached and never retried. A partial list, such as
                // only the process user, is cached as well and then makes up the whole ACL in
                // create.
                names = Collections.emptyList();
            }
            permittedNames = names;
        }
        return names;
    }

    /** Holds the ACL {@link Files#createFile(Path, FileAttribute[])} needs an attribute for. */
    private static final class AclAttribute implements FileAttribute<List<AclEntry>> {

        private final List<AclEntry> entries;

        AclAttribute(List<AclEntry> entries) {
            this.entries = entries;
        }

        @Override
        public String name() {
            return "acl:acl";
        }

        @Override
        public List<AclEntry> value() {
            return entries;
        }
    }

    /** Windows calls through JNA, kept apart so that a missing JNA shows up as a {@link LinkageError}. */
    static final class Windows {

        private Windows() {
        }

        /** The account this process runs as, followed by the accounts of {@link #ALWAYS_PERMITTED_SIDS}. */
        static List<String> permittedNames() {
            // The capacity covers the process user plus the two SIDs.
            List<String> names = new ArrayList<>(3);
            try {
                // The process user comes first. If it fails, the list stays empty.
                names.add(processUser());
                for (String sid : ALWAYS_PERMITTED_SIDS) {
                    names.add(Advapi32Util.getAccountBySid(sid).fqn);
                }
            } catch (RuntimeException | LinkageError e) {
                // The names resolved so far are returned, possibly none.
            }
            return names;
        }

        /** The fully qualified name of the account this process runs as. */
        private static String processUser() {
            WinNT.HANDLEByReference token = new WinNT.HANDLEByReference();
            if (!Advapi32.INSTANCE.OpenProcessToken(Kernel32.INSTANCE.GetCurrentProcess(), WinNT.TOKEN_QUERY,
                token)) {
                throw new Win32Exception(Kernel32.INSTANCE.GetLastError());
            }
            // The token handle is closed even when getTokenAccount throws.
            try {
                return Advapi32Util.getTokenAccount(token.getValue()).fqn;
            } finally {
                Kernel32.INSTANCE.CloseHandle(token.getValue());
            }
        }

        /** Protects the DACL of {@code file} from inheriting entries of its parent, keeping its current entries. */
        static void protectDacl(Path file) {
            String name = file.toAbsolutePath().toString();
            PointerByReference acl = new PointerByReference();
            PointerByReference securityDescriptor = new PointerByReference();
            // 1 is SE_FILE_OBJECT, 0 is ERROR_SUCCESS
            int status = Advapi32.INSTANCE.GetNamedSecurityInfo(name, 1, WinNT.DACL_SECURITY_INFORMATION,
                null, null, acl, null, securityDescriptor);
            if (status != 0) {
                throw new Win32Exception(status);
            }
            // The DACL pointer points into securityDescriptor, so the descriptor is freed only
            // after SetNamedSecurityInfo has used it.
            try {
                // Passing back the same DACL with the protected flag keeps its entries and cuts
                // off inheritance.
                status = Advapi32.INSTANCE.SetNamedSecurityInfo(name, 1,
                    WinNT.DACL_SECURITY_INFORMATION | WinNT.PROTECTED_DACL_SECURITY_INFORMATION, null, null,
                    acl.getValue(), null);
                if (status != 0) {
                    throw new Win32Exception(status);
                }
            } finally {
                Kernel32.INSTANCE.LocalFree(securityDescriptor.getValue());
            }
        }
    }
}
