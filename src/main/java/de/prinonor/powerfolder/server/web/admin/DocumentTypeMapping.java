package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.DocumentType;
import de.prinonor.powerfolder.InlineViewProvider;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps document types to inline viewers.
 * <p>
 * These are defined in the {@link DocumentType} enum with the corresponding
 * {@link InlineViewProvider} links.
 * <p>
 * On construction the map is filled with the extensions each
 * {@link InlineViewProvider} handles according to its configuration.
 *
 */
public class DocumentTypeMapping extends PFComponent {
    /**
     * One extension set per provider. put keeps each document type's extensions in at most one
     * set.
     */
    private Map<InlineViewProvider, Set<String>> assignedExtensions = new HashMap<>();
    private Controller controller;

    public DocumentTypeMapping(Controller controller) {
        this.controller = controller;
        // Filled once from the current configuration. Later config changes are not re-read by this
        // instance.
        readAssignedExtensionsFromConfig();
    }

    private void readAssignedExtensionsFromConfig() {
        for (InlineViewProvider p : InlineViewProvider.values()) {
            // Every provider gets an entry, possibly empty, so get(provider) in put and
            // setConfigEntries never returns null.
            HashSet<String> set = initExtensions(p);
            assignedExtensions.put(p, set);
        }
    }

    private HashSet<String> initExtensions(InlineViewProvider p) {
        HashSet<String> set = new HashSet<>();

        for (DocumentType type : DocumentType.values()) {
            for (String ext : type.getExtensions()) {
                // check if ext maps to the inline viewer
                if (p.handlesExtension(ext, controller)) {
                    set.add(ext);
                }
            }
        }
        return set;
    }

    /**
     * Returns a new map of {@link DocumentType}s with the assigned
     * {@link InlineViewProvider}s.
     * <p>
     * If a {@link DocumentType} maps to multiple viewers (which can't be
     * decided in the admin UI) then {@link InlineViewProvider#MULTIPLE} is
     * added to this {@link DocumentType}.
     *
     * @return the map for the admin UI, which supports single viewer per doctype
     */
    public Map<DocumentType, InlineViewProvider> getSelectedDocTypeMap() {
        // if DocType has multiple supported providers show them as MULTIPLE
        HashMap<DocumentType, InlineViewProvider> result = new HashMap<>();
        for (DocumentType type : DocumentType.values()) {

            // The labeled break leaves all of this type's extensions as soon as a second,
            // different provider is seen. Types that no provider handles get no entry.
            l1:
            for (String ext : type.getExtensions()) {
                for (InlineViewProvider provider : InlineViewProvider.values()) {
                    if (provider.handlesExtension(ext, controller)) {
                        InlineViewProvider existingProvider = result.get(type);
                        // A type whose extensions are all handled by one provider keeps that
                        // provider. Extension a on P1 and extension b on P2 yield MULTIPLE.
                        if (existingProvider != null && existingProvider != provider) {
                            result.put(type, InlineViewProvider.MULTIPLE);
                            break l1;
                        }
                        result.put(type, provider);

                    }
                }
            }
        }
        return result;
    }

    /**
     * Puts the extensions of the given {@link DocumentType} to the given
     * {@link InlineViewProvider} list.
     * <p>
     * If the value is {@link InlineViewProvider#MULTIPLE} it does nothing.
     * <p>
     * Other mappings with these {@link DocumentType} extensions are deleted.
     *
     * @param type     the general {@link DocumentType}
     * @param provider the inline viewer to add the extensions to
     */
    public void put(DocumentType type, InlineViewProvider provider) {
        // null means no viewer, MULTIPLE means do nothing
        if (provider == InlineViewProvider.MULTIPLE) {
            // MULTIPLE leaves the current mapping untouched, while null falls through and clears
            // it.
            return;
        }

        // first remove from previous set
        for (Set<String> mappedExtensions : assignedExtensions.values()) {
            for (String ext : type.getExtensions()) {
                mappedExtensions.remove(ext);
            }
        }

        // then add
        if (provider != null) {
            // This only changes memory; setConfigEntries must be called to write it to the
            // configuration.
            assignedExtensions.get(provider).addAll(type.getExtensions());
        }
    }

    /**
     * Mappings are written into config entries {@link InlineViewProvider}.
     */
    public void setConfigEntries() {
        for (InlineViewProvider provider : InlineViewProvider.values())  {
            // Extensions are joined as alternatives, e.g. {doc, odt} becomes "doc|odt". The order
            // follows HashSet iteration and is not fixed.
            String regEx = StringUtils.join("|", assignedExtensions.get(provider));
            provider.setConfigValue(controller, InlineViewProvider.ConfigEntryType.EXTENSIONS, regEx);
        }
    }

}
