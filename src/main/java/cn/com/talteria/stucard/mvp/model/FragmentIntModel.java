/*
 * Returns every StudentBean row from the local DAO. On each call it fetches the student DAO helper
 * from the DaoUtilsStore singleton and stores it in the package-private field.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.FragmentIntContract;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;

import java.util.List;

public class FragmentIntModel implements FragmentIntContract.Model {

    CommonDaoUtils<StudentBean> stuDaoUtils;

    @Override
    public List<StudentBean> queryStudentDao() {
        stuDaoUtils = DaoUtilsStore.getInstance().getStuDaoUtils();
        return stuDaoUtils.queryAll();
    }
}
