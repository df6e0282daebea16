# New MySQL/MariaDB database, run after Hibernate created the tables: indexes on the collection
# tables that the finders search by element. A prefix keeps each key within the InnoDB key
# length limit for utf8mb4 columns.
CREATE INDEX IDX_AE_ELM ON Account_emails (element(191));
CREATE INDEX IDX_AP_ELM ON Account_permissions (element(191));
