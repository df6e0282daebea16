# New MS SQL Server database, run after Hibernate created the tables: indexes on the collection
# tables that the finders search by element.
CREATE INDEX IDX_AE_ELM ON Account_emails (element);
CREATE INDEX IDX_AP_ELM ON Account_permissions (element);
