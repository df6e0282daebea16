package de.prinonor.powerfolder.server.db.sql;

import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.SessionProvider;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.db.GenericDAO;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;

/**
 * Base of the Hibernate DAOs: finds, stores and deletes one entity type by its id. Every method
 * takes the thread's session from the {@link SessionProvider}, so calls made inside an open
 * transaction join it and only the outermost release commits.
 */
public abstract class AbstractDAOsqlImpl<T> extends Loggable implements GenericDAO<T> {

    protected final DAOProvider dProvider;
    protected final SessionProvider sProvider;
    private final Class<T> persistentClass;

    @SuppressWarnings("unchecked")
    protected AbstractDAOsqlImpl(DAOProvider dProvider) {
        Reject.ifNull(dProvider, "DAOProvider is null");
        this.dProvider = dProvider;
        this.sProvider = dProvider.getSessionProvider();
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        persistentClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * @return the id under which the entity is stored.
     */
    protected abstract String getIdOfClass(T entity);

    protected Class<T> getPersistentClass() {
        return persistentClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T findByID(String id) {
        if (id == null) {
            return null;
        }
        Session s = sProvider.getSession();
        try {
            T found = (T) s.get(persistentClass, id);
            sProvider.releaseAndCommit(s);
            return found;
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Inserts the entity or, if a row with its id exists, merges it into that row. Once the session
     * (and its connection) is taken, look-up, insert and commit run one store at a time, so two
     * stores of one id at once, each in its own transaction, never both insert. A store inside an
     * open transaction is committed by the outer release, after the lock is freed: until then
     * another store of its id may insert too, and the later commit fails.
     */
    @Override
    public void store(T entity) {
        Reject.ifNull(entity, "Entity is null");
        Session s = sProvider.getSession();
        try {
            synchronized (this) {
                if (s.get(persistentClass, getIdOfClass(entity)) != null) {
                    s.merge(entity);
                } else {
                    s.persist(entity);
                }
                sProvider.releaseAndCommit(s);
            }
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * Deletes the row with the id of the entity. An entity not in the database is ignored.
     */
    @Override
    public void delete(T entity) {
        Reject.ifNull(entity, "Entity is null");
        Session s = sProvider.getSession();
        try {
            Object persistent = s.get(persistentClass, getIdOfClass(entity));
            if (persistent != null) {
                s.delete(persistent);
            }
            sProvider.releaseAndCommit(s);
        } catch (RuntimeException e) {
            sProvider.releaseAndRollback(s);
            throw e;
        }
    }

    /**
     * @return the first result of the criteria, null if there is none.
     */
    @SuppressWarnings("unchecked")
    protected T uniqueResult(Criteria crit) {
        List<T> list = crit.list();
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            logWarning("Expected one " + persistentClass.getSimpleName()
                + " but found " + list.size() + ". Using the first");
        }
        return list.get(0);
    }

    @SuppressWarnings("unchecked")
    protected List<T> findResults(Criteria crit) {
        return crit.list();
    }

    /**
     * The value as it is bound to a query parameter.
     */
    protected String encodeParameter(String value) {
        return value;
    }
}
