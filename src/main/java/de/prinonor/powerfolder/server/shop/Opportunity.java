/*
 * Holds one sales opportunity as a plain mutable record. Every field has a getter and a setter,
 * and none of them checks or converts its value, so whoever fills the record decides formats such
 * as the amount text. Every field except the probability starts out null.
 */
package de.prinonor.powerfolder.server.shop;

import java.util.Date;

/**
 * A sales opportunity (module "Opportunities") in the CRM. The id is the CRM id, null until
 * stored. A negative probability means not set.
 */
public class Opportunity {

    private String id;
    private String name;
    private String description;
    private String accountID;
    private String accountName;
    /**
     * The amount is kept as text, not as a number, so no rounding or currency handling happens
     * here. The value is passed on exactly as it was set.
     */
    private String amount;
    private String opportunityType;
    private String nextStep;
    /**
     * Starts at -1, so an opportunity whose setProbability was never called reads as not set.
     */
    private int probability = -1;
    private String salesStage;
    private String leadSource;
    private String campaignID;
    private String avangateOrderReference;
    /**
     * The Date object is stored and returned as the same instance. Changing it after setDateClosed
     * or getDateClosed therefore also changes this record.
     */
    private Date dateClosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public int getProbability() {
        return probability;
    }

    /**
     * Accepts any int without a range check. Zero counts as a real probability; only negative
     * values mean not set.
     */
    public void setProbability(int probability) {
        this.probability = probability;
    }

    public String getSalesStage() {
        return salesStage;
    }

    public void setSalesStage(String salesStage) {
        this.salesStage = salesStage;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public String getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    public String getAvangateOrderReference() {
        return avangateOrderReference;
    }

    public void setAvangateOrderReference(String avangateOrderReference) {
        this.avangateOrderReference = avangateOrderReference;
    }

    public Date getDateClosed() {
        return dateClosed;
    }

    public void setDateClosed(Date dateClosed) {
        this.dateClosed = dateClosed;
    }
}
