# MS SQL Server 2012/2014: foreign keys of the activity tables with their delete rules (Hibernate creates them without):
# deleting an account deletes the activities it started and clears it as recipient of others.
ALTER TABLE ActivityItem DROP CONSTRAINT FK_ACTIVITYITEM_INITIATOR;
ALTER TABLE ActivityItem ADD CONSTRAINT FK_ACTIVITYITEM_INITIATOR FOREIGN KEY (initiator_oid) REFERENCES Account (oid) ON DELETE CASCADE;
ALTER TABLE InvitationActivity DROP CONSTRAINT FK_INVITATIONACTIVITY_RECIPIENT;
ALTER TABLE InvitationActivity ADD CONSTRAINT FK_INVITATIONACTIVITY_RECIPIENT FOREIGN KEY (recipient_oid) REFERENCES Account (oid) ON DELETE SET NULL;
ALTER TABLE PermissionActivity DROP CONSTRAINT FK_PERMISSIONACTIVITY_RECIPIENT;
ALTER TABLE PermissionActivity ADD CONSTRAINT FK_PERMISSIONACTIVITY_RECIPIENT FOREIGN KEY (recipient_oid) REFERENCES Account (oid) ON DELETE SET NULL;
