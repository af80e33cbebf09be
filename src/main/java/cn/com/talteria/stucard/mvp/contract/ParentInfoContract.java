/*
 * Declares an empty interface with no members or nested roles.
 */
package cn.com.talteria.stucard.mvp.contract;

public interface ParentInfoContract {
}
