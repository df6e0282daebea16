# Foreign key constraints of the tables. Hibernate creates them with the tables (SchemaExport),
# so a new database needs no statement here.
