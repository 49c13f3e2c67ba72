/*
 * Holds one purchase as eight text fields, each null until set.
 */
package com.sybevio.app.sdk.framework;

public class PoolPayInfo {
    private String serverID;
    private String roleID;
    private String roleName;
    private String roleLevel;
    /**
     * The amount is sent to the server as the raw string, with no parsing on this side. The tests
     * expect "0" to be refused and "6" or "30" to be accepted.
     */
    private String amount;
    private String productID;
    private String productName;
    /**
     * The tests expect this value back as the first argument of PoolPayListener.onPayFailed, for
     * example "order0".
     */
    private String custom;

    public String getServerID() { return serverID; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getProductID() { return productID; }
    public void setProductID(String productID) { this.productID = productID; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getCustom() { return custom; }
    public void setCustom(String custom) { this.custom = custom; }
}
