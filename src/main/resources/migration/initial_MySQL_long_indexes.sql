# New MySQL/MariaDB database where Hibernate could not create the index on Account.ldapDN because
# the key was too long: the same index on a prefix of the column.
CREATE INDEX IDX_LDAPDN ON Account (ldapDN(191));
