/*
 * Declares the roles for reading student info as a typed Student result, reading a school mode
 * with no arguments, and writing student info as OkHttp multipart parts, a form that can carry
 * form fields and file uploads.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.Student;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public interface StuInfoContract {
	interface View extends BaseView{
		void onGetStuSuccess(BaseObjectBean<Student> bean);
		void onSetStuSuccess(BaseObjectBean bean);
		void onGetSchoolSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<Student>> getStuInfo(String studentId);
		Flowable<BaseObjectBean> getSchoolMode();
		/**
		 * Takes ready-built MultipartBody.Part objects, so the caller assembles the multipart form
		 * before the call.
		 */
		Flowable<BaseObjectBean> setStuInfo(List<MultipartBody.Part> parts);
	}

	interface Presenter {
		void getStuInfo(String studentId);

		void getSchoolMode();

		void setStuInfo(List<MultipartBody.Part> parts);
	}
}
