/*
 * Carries one record of twenty-two String values, each with a getter and setter that read or
 * assign the field directly with no checks, conversion or defaults. Accessor names repeat the
 * field names, underscores included, so setEmployee_erpkey writes employee_erpkey. Nothing in the
 * class links one field to another, so a caller that changes a key must also change any matching
 * name itself.
 */
package com.velsabex.qichetong.model.mine.complaint;

public class EvaluateListBean {
    private String logicid;
    /**
     * employee_erpkey, department_erpkey and shop_erpkey sit beside employeeName, departmentname
     * and shopname as separate fields; setting a key never updates the matching name, and a record
     * can hold one without the other.
     */
    private String employee_erpkey;
    private String department_erpkey;
    private String employeeName;
    private String shop_erpkey;
    private String shopname;
    private String issue;
    private String solution;
    private String erp_process;
    private String mobile;
    private String user_logicid;
    /**
     * status, evaluation, deleted and type are Strings rather than booleans or numbers, so callers
     * compare text, and any value, empty or null, is accepted as given.
     */
    private String status;
    private String evaluation;
    /**
     * evaluationtxt is stored apart from evaluation; neither setter touches the other field.
     */
    private String evaluationtxt;
    private String enterprise_id;
    /**
     * createtime and updatetime are kept as raw text; ordering or date math needs parsing outside
     * this class.
     */
    private String createtime;
    private String updatetime;
    private String deleted;
    private String departmentname;
    private String type;
    /**
     * typeName is independent of type: setType leaves it unchanged, so the two can disagree unless
     * the caller sets both.
     */
    private String typeName;
    /**
     * erpkey is a separate field from the three prefixed keys above and is never filled from them.
     */
    private String erpkey;
    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }
    public void setEmployee_erpkey(String employee_erpkey) {
        this.employee_erpkey = employee_erpkey;
    }
    public void setDepartment_erpkey(String department_erpkey) {
        this.department_erpkey = department_erpkey;
    }
    public void setShop_erpkey(String shop_erpkey) {
        this.shop_erpkey = shop_erpkey;
    }
    public void setIssue(String issue) {
        this.issue = issue;
    }
    public void setSolution(String solution) {
        this.solution = solution;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setUser_logicid(String user_logicid) {
        this.user_logicid = user_logicid;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
    public void setEvaluationtxt(String evaluationtxt) {
        this.evaluationtxt = evaluationtxt;
    }
    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogicid() {
        return logicid;
    }
    public String getEmployee_erpkey() {
        return employee_erpkey;
    }
    public String getDepartment_erpkey() {
        return department_erpkey;
    }
    public String getShop_erpkey() {
        return shop_erpkey;
    }
    public String getIssue() {
        return issue;
    }
    public String getSolution() {
        return solution;
    }
    public String getMobile() {
        return mobile;
    }
    public String getUser_logicid() {
        return user_logicid;
    }
    public String getStatus() {
        return status;
    }
    public String getEvaluation() {
        return evaluation;
    }
    public String getEvaluationtxt() {
        return evaluationtxt;
    }
    public String getEnterprise_id() {
        return enterprise_id;
    }
    public String getCreatetime() {
        return createtime;
    }
    public String getUpdatetime() {
        return updatetime;
    }
    public String getDeleted() {
        return deleted;
    }
    public String getDepartmentname() {
        return departmentname;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getErp_process() {
        return erp_process;
    }

    public void setErp_process(String erp_process) {
        this.erp_process = erp_process;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
