/*
 * Carries update information in public fields with no accessors: a version, a remark, a download
 * URL, and two integer flags.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.io.Serializable;

public class CustomUpdateResult implements Serializable {
    /**
     * The fields are public and can be written directly; every String starts as null and every int
     * as 0.
     */
    public String version;
    public String remark;
    public String download_url;
    public int is_hard_update;
    public int update_status;
}
