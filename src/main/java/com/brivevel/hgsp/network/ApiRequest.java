/*
 * Starts one network request per static method through the service object returned by
 * ApiManager.getInstance().getApiService(), and reports the outcome to the ApiCallBack the caller
 * passes in. Every method subscribes on RxJava's IO scheduler, so the request starts off the main
 * thread, and observes on the Android main thread, so the caller's callbacks may touch views. An
 * anonymous ApiCallBack, typed to the reply wrapper, relays success to callBack.onSuccess, failure
 * to callBack.onError and end of stream to callBack.onComplete; downloadFile is the one method
 * that does not relay success. Three methods build a sign from the phone number, a few add fixed
 * arguments, and none returns a handle that could cancel a request.
 */
package com.brivevel.hgsp.network;

import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.AppUserTime;
import com.brivevel.hgsp.bean.BaseBean;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.DateBean;
import com.brivevel.hgsp.bean.DateInfo;
import com.brivevel.hgsp.bean.DatelistMode;
import com.brivevel.hgsp.bean.Diamand;
import com.brivevel.hgsp.bean.DynamicDataBean;
import com.brivevel.hgsp.bean.DynamicNoticeBean;
import com.brivevel.hgsp.bean.GiftDataBean;
import com.brivevel.hgsp.bean.GiftServerBean;
import com.brivevel.hgsp.bean.GlobalConfigEntity;
import com.brivevel.hgsp.bean.HelloDataBean;
import com.brivevel.hgsp.bean.HelloNumBean;
import com.brivevel.hgsp.bean.HomePersonData;
import com.brivevel.hgsp.bean.IncomeBean;
import com.brivevel.hgsp.bean.LocationInfo;
import com.brivevel.hgsp.bean.MakeFriendsDataBean;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.MyDateInfoBean;
import com.brivevel.hgsp.bean.OtherInfoBean;
import com.brivevel.hgsp.bean.OtherPicBean;
import com.brivevel.hgsp.bean.PersonInfoBean;
import com.brivevel.hgsp.bean.PicBean;
import com.brivevel.hgsp.bean.PriceBean;
import com.brivevel.hgsp.bean.RecodeDataBean;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.bean.TouristDataBean;
import com.brivevel.hgsp.bean.UserHeadNameBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.bean.VersionBean;
import com.brivevel.hgsp.bean.VideoBean;
import com.brivevel.hgsp.bean.forgetUserBean;
import com.brivevel.hgsp.model.AddComplaintModel;
import com.brivevel.hgsp.model.AddVideoModel;
import com.brivevel.hgsp.model.AddorderModel;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.model.CheckCodeModel;
import com.brivevel.hgsp.model.DynamicListModel;
import com.brivevel.hgsp.model.DynamicModel;
import com.brivevel.hgsp.model.FeedbakModel;
import com.brivevel.hgsp.model.HomeDataModel;
import com.brivevel.hgsp.model.MakeFriendsModel;
import com.brivevel.hgsp.model.RefoundModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.model.SayHelloModel;
import com.brivevel.hgsp.model.UpdatePwdMode;
import com.brivevel.hgsp.model.UpdateUserMode;
import com.brivevel.hgsp.model.UploadHeader;
import com.brivevel.hgsp.model.UploadPicMode;
import com.brivevel.hgsp.pay.PayAli;
import com.brivevel.hgsp.pay.PayWx;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Has no fields, so no state is shared between calls apart from what ApiManager.getInstance()
 * holds. The type argument of each anonymous ApiCallBack below must match what the paired service
 * method emits, because subscribe accepts only an observer of that element type; changing a reply
 * type here means changing the service declaration too. The caller's callBack is declared with the
 * raw ApiCallBack type, so the typed data it receives has no compile-time type and the caller has
 * to cast it.
 */
public class ApiRequest {
    /**
     * Sends phone, pwd, equqip and sigin to the service's login call, followed by the literal
     * integer 1 as a fifth argument. The caller computes sigin beforehand; unlike the code-request
     * methods further down, no signing happens here. The reply is a BaseEntity1 wrapping a
     * UserInfoBean.
     */
    public static void login(String phone, String pwd, String equqip, String sigin, ApiCallBack callBack) {
        // Logging happens on the caller's thread before the request starts; a null phone or sign
        // is printed as "null" by string concatenation and does not stop the request.
        ViewUtils.showLog("eqmui==>" + phone + "sign==>" + sigin);
        // subscribeOn moves the subscription, and with it the start of the request, onto the IO
        // pool; observeOn moves every later event to the main thread, so the three overrides below
        // run there. The same chain is repeated in every method that follows.
        ApiManager.getInstance().getApiService().login(phone, pwd, equqip, sigin,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<UserInfoBean>>() {
                    // Because of observeOn this runs on the main thread. The wrapper is passed on
                    // unchanged and nothing inside it is examined, so the caller decides what the
                    // payload means.
                    @Override
                    public void onSuccess(BaseEntity1<UserInfoBean> data) {
                        callBack.onSuccess(data);

                    }


                    // Failures reach the caller through callBack.onError, not callBack.onFailure,
                    // so whatever the caller does about errors has to start from its onError.
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    // End of stream is forwarded with no extra work, so any cleanup after a
                    // finished request belongs in the caller's onComplete.
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same shape and reply type as login, but sent to the service's checklogin_code call, so a
     * caller can handle both results in the same way. The second argument carries whatever the
     * caller passes as pwd.
     */
    public static void checklogin_code(String phone, String pwd, String equqip, String sigin, ApiCallBack callBack) {
        ViewUtils.showLog("eqmui==>" + pwd + "sign==>" + sigin);
        // Argument order mirrors login: phone, the pwd value, equqip, sigin and then the literal
        // 1.
        ApiManager.getInstance().getApiService().checklogin_code(phone,pwd,equqip,sigin,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<UserInfoBean> data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Submits phone, the new pwd, the code and sigin to forgetPwdSub. Unlike login there is no
     * fixed trailing argument, and the reply wraps a forgetUserBean rather than a UserInfoBean.
     */
    public static void forgetPWDSub(String phone, String pwd, String code, String sigin, ApiCallBack callBack) {
        ViewUtils.showLog( "eqmui==>sign==>" + sigin);
        // The code goes third, between pwd and sigin, matching the order of this method's own
        // parameters.
        ApiManager.getInstance().getApiService().forgetPwdSub(phone,pwd,code,sigin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<forgetUserBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<forgetUserBean> data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Asks the service for a code without sending the phone number as an argument of its own: the
     * phone reaches the service only folded into the sign. The "4" appended to the phone before
     * signing is the same value sent as the second argument, so the two have to change together.
     */
    public static void getRegisterCode(String phone, ApiCallBack callBack) {
        // Prints a constant label only; none of the request data appears in this log line.
        ViewUtils.showLog("url==>https://www.app.example/appUser/getRegisterCode");
        // Worked example: phone "5550100" becomes the sign input "55501004", and whatever
        // Utils.getPhoneStrSign returns for that string is sent as sigin.
        String sigin = Utils.getPhoneStrSign(phone + "4");
        // The sign goes first and the fixed "4" second.
        ApiManager.getInstance().getApiService().getRegisterCode(sigin, "4").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Builds the same phone-plus-"4" sign as getRegisterCode but sends it to the service's
     * updatePWD call; the reply is an untyped BaseEntity1.
     */
    public static void updatePWDCode(String phone, ApiCallBack callBack) {
        // A null phone does not throw here: concatenation turns it into "null4", and that string
        // is what gets signed and sent.
        String sigin = Utils.getPhoneStrSign(phone + "4");
        ApiManager.getInstance().getApiService().updatePWD(sigin, "4").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Third method using the phone-plus-"4" signing scheme; it differs from getRegisterCode only
     * in calling the service's getLoginCode.
     */
    public static void getLoginCode(String phone, ApiCallBack callBack) {
        // Prints the same constant label as getRegisterCode, so log output alone cannot tell the
        // two requests apart.
        ViewUtils.showLog("url==>https://www.app.example/appUser/getRegisterCode");
        String sigin = Utils.getPhoneStrSign(phone + "4");
        ApiManager.getInstance().getApiService().getLoginCode(sigin, "4").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes the name to the service's checkname call with no sign, token or user id, so the name
     * is the only value sent from here.
     */
    public static void checkName(String name, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().checkname(name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends phone, code and a caller-supplied sign to checkcode. No sign is built inside this
     * method, so the caller must supply one the service accepts.
     */
    public static void checkRegisterCode(String phone, String code, String sigin, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().checkcode(phone, code, sigin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }


                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes sign and token with no user id and expects BaseEntity1<PriceBean>, the same payload
     * type that getBalance returns.
     */
    public static void getPricedata(String sign, String token, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getPriceData(sign, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<PriceBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<PriceBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the whole RegisterBean as a single argument to register. The log below dereferences
     * bean, so a null bean throws NullPointerException on the caller's thread before any request
     * starts.
     */
    public  static void rgister(RegisterBean bean, ApiCallBack callBack){
        ViewUtils.showLog("register==>"+bean.getPhoneNum()+"pwd==>"+bean.getEquipmentId() );
        ApiManager.getInstance().getApiService().register(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Forwards the CheckCodeModel unchanged to checkUpdatePWDCode. Nothing is read from the model
     * here, so no field of it is dereferenced before the service call.
     */
    public static void checkUpdatePWDCode(CheckCodeModel model, ApiCallBack callBack) {
         ApiManager.getInstance().getApiService().checkUpdatePWDCode(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * First of three home-list variants that differ only in which service method is called; all
     * three expect BaseEntity1<List<HomePersonData>>. The log reads getSign and getUserId, so
     * model must be non-null here.
     */
    public static void getHomeData1(HomeDataModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getHomeData1(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<HomePersonData>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Routes the same HomeDataModel to getHomeData2 without logging, so unlike getHomeData1 no
     * field of the model is read before the call.
     */
    public static void getHomeData2(HomeDataModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getHomeData2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<HomePersonData>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Reply type matches the other two home variants, so a caller can switch between them without
     * changing how it reads the data.
     */
    public static void getHomeData3(HomeDataModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getHomeData3(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<HomePersonData>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Reuses HomeDataModel as the request but expects BaseEntity1<List<TouristDataBean>>, so the
     * request shape is shared with the home lists while the reply is not.
     */
    public static void getTouristdata(HomeDataModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getTouristdata(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<TouristDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<TouristDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends a BaseModel to checkHello and reports an untyped BaseEntity1; whatever answer the
     * server gives has to be read from that raw wrapper by the caller.
     */
    public static void checkHello(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().checkHello(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same request shape as checkHello, but the reply is typed BaseEntity1<BaseBean>, the same
     * type lookwx returns.
     */
    public static void checkWx(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().checkWx(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<BaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<BaseBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Unpacks four fields from the model, in the order sign, token, userId, dateId, into separate
     * arguments instead of sending the model object. Any other field set on the model is not
     * transmitted.
     */
    public static void baoming(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().baoming(model.getSign(), model.getToken(), model.getUserId(),model.getDateId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to the service's getVideolist call; the reply is a list of VideoBean.
     */
    public static void getVideoList(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getVideolist(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<VideoBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to getHelloData and expects a list of HelloDataBean; nothing is logged or
     * read from the model first.
     */
    public static void getHellodata(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getHelloData(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<HelloDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<HelloDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * One of two friend-list variants; both take a MakeFriendsModel and expect
     * BaseEntity1<List<MakeFriendsDataBean>>.
     */
    public static void getMakeFriendsData1(MakeFriendsModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getMakeFriendsData1(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<MakeFriendsDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Identical to getMakeFriendsData1 apart from the service method, getMakeFriendsData2.
     */
    public static void getMakeFriendsData2(MakeFriendsModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getMakeFriendsData2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<MakeFriendsDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The log reaches through model.getTrends(), so both the model and its trends object must be
     * non-null, or a NullPointerException is thrown before the request is sent.
     */
    public static void addDynamic(DynamicModel model, ApiCallBack callBack) {
        // Only image1's url, key and bucket are logged; the whole model is still passed to the
        // service below.
        ViewUtils.showLog("data==>sign==>"+model.getSign()+"url1==>"+model.getTrends().getImage1()
        +"key==>"+model.getTrends().getImage1Key()+"buck==>"+model.getTrends().getImage1Bucket());
        ApiManager.getInstance().getApiService().addDynamic(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the FeedbakModel through the service's addDynamic method. Since addDynamic above
     * passes a DynamicModel to the same service method name, that method accepts both types, by
     * overloading or through a shared parameter type.
     */
    public static void addFeedback(FeedbakModel model, ApiCallBack callBack) {

        // Reads getSign and getImage1 for the log, so a null model throws before the request
        // starts.
        ViewUtils.showLog("data==>sign==>"+model.getSign()+"url1==>"+model.getImage1());
        ApiManager.getInstance().getApiService().addDynamic(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the UploadPicMode object unchanged to uploadPics; no field is read here, and the reply
     * is an untyped BaseEntity1.
     */
    public static void uploadPics(UploadPicMode mode, ApiCallBack callBack) {

        ApiManager.getInstance().getApiService().uploadPics(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Passes the model's id first, then sign, token and userId. This order differs from most
     * methods here, which lead with sign, so the service declaration decides which position means
     * what.
     */
    public static void deletePic(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().deletePic(model.getId(), model.getSign(), model.getToken(), model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Sends sign, targetId, token and then model.getId(); the last slot carries the model's id
     * field, not getUserId().
     */
    public static void deleteBlack(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().deleteBlack(model.getSign(), model.getTargetId(), model.getToken(), model.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Hands the AddComplaintModel to the service's addComplait method unchanged.
     */
    public static void addComplaint(AddComplaintModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().addComplait(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes sign, token and userId as plain strings rather than a model and expects a list of
     * PicBean. Only the sign is logged.
     */
    public static void getPics(String sign, String token, String userId, ApiCallBack callBack) {

        ViewUtils.showLog("data==>sign==>"+sign);
        ApiManager.getInstance().getApiService().getPics(sign,token,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<PicBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PicBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Reads sign, token, userId and otherId from the model. The reply is a single OtherPicBean
     * rather than a list, unlike getPics.
     */
    public static void getOtherPics(BaseModel model,ApiCallBack callBack) {

        ViewUtils.showLog("data==>sign==>"+model.getSign());
        ApiManager.getInstance().getApiService().getOtherPics(model.getSign(),model.getToken(),model.getUserId(),model.getOtherId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<OtherPicBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<OtherPicBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId and wxNumber in that order to setWX; the reply is an untyped
     * BaseEntity1.
     */
    public static void setWX(String sign, String token,String userId, String wxNumber,
                             ApiCallBack callBack) {

        ViewUtils.showLog("data==>sign==>"+sign);
        ApiManager.getInstance().getApiService().setWX(sign,token,userId,wxNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The parameter list starts with userId, unlike setWX, which starts with sign. Values go to
     * setWXQQ in the order they arrive, so callers must follow this signature rather than setWX's.
     */
    public static void setWXQQ(String userId,String sign, String token, String wxNumber,String qqnumber,
                             ApiCallBack callBack) {

        ViewUtils.showLog("data==>sign==>"+sign);
        ApiManager.getInstance().getApiService().setWXQQ(userId,sign,token,wxNumber,qqnumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId and otherId to addBrowse; only the sign is logged and the reply
     * carries no typed payload.
     */
    public static void addBrowse(String sign, String token,String userId, String otherId,
                             ApiCallBack callBack) {

        ViewUtils.showLog("data==>sign==>"+sign);
        ApiManager.getInstance().getApiService().addBrowse(sign,token,userId,otherId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Sends the DynamicListModel to getDynamicList1 and expects a list of DynamicDataBean. The log
     * reads the model's sign and user id, so the model must be non-null.
     */
    public static void getDynamicData1(DynamicListModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getDynamicList1(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Differs from getDynamicData1 only in the service method, getDynamicList2; the reply type is
     * the same.
     */
    public static void getDynamicData2(DynamicListModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getDynamicList2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Pulls sign, token and userId out of the model into separate arguments. getMyInfo2 sends the
     * whole model instead, yet both yield BaseEntity1<MineInfoBean>.
     */
    public static void getMyInfo(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getMyinfo(model.getSign(),model.getToken(),model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<MineInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<MineInfoBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Passes the model object itself to getMyinfo2, so every field it holds is available to the
     * service, not just the three that getMyInfo extracts.
     */
    public static void getMyInfo2(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getMyinfo2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<MineInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<MineInfoBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the model to getDynamicNotice and expects a list of DynamicNoticeBean; the model is
     * read for the log first.
     */
    public static void getDynamicNotice(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getDynamicNotice(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicNoticeBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The payload inside BaseEntity1 is a plain String rather than a bean.
     */
    public static void getPhone(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getPhone(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<String>>() {
                    @Override
                    public void onSuccess(BaseEntity1<String> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to getcomeform and reports an untyped BaseEntity1 after logging the model's
     * sign and user id.
     */
    public static void getcomeform(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().getcomeform(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Only the id string is sent, with no sign or token; the reply is a UserHeadNameBean.
     */
    public static void getheaderName(String id, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getHeader_Name(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<UserHeadNameBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<UserHeadNameBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes six strings positionally to getRecordData in the order sign, token, userId, type,
     * kind, id, and expects a list of RecodeDataBean. Only id is logged.
     */
    public static void gerVisitData(String sign, String token,String userId, String type, String kind,String id,
                                    ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getRecordData(sign,token,userId,type,kind,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<RecodeDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<RecodeDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Model-based member of the person-list group: the BaseModel goes whole to getPersondata1,
     * while gerPersonData2 to gerPersonData4 take loose strings.
     */
    public static void gerPersonData1(BaseModel model,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getPersondata1(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PersonInfoBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the model to the service's cancelIntion method; nothing is logged or read from the
     * model here.
     */
    public static void cancelIation(BaseModel model,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().cancelIntion(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Passes sign, token, userId, type and id positionally to getPersondata2 and expects a list of
     * PersonInfoBean.
     */
    public static void gerPersonData2(String sign, String token,String userId, String type, String id,
                                     ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getPersondata2(sign,token,userId, type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PersonInfoBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same five strings and reply type as gerPersonData2, sent to getPersondata3.
     */
    public static void gerPersonData3(String sign, String token,String userId, String type, String id,
                                      ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getPersondata3(sign,token,userId, type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PersonInfoBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same five strings and reply type again, sent to getPersondata4.
     */
    public static void gerPersonData4(String sign, String token,String userId, String type, String id,
                                      ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getPersondata4(sign,token,userId, type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PersonInfoBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Sends sign, token, userId, type and id to getMyGift and expects a list of GiftDataBean.
     */
    public static void getMyGiftdata(String sign, String token,String userId, String type, String id,
                                      ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getMyGift(sign,token,userId, type, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<GiftDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<GiftDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * The payload is typed Integer; if a caller unboxes it to int and the wrapper carries no
     * value, unboxing throws NullPointerException.
     */
    public static void getMyGiftprice(String sign, String token,String userId, String id,
                                     ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getMyGiftprice(sign,token,userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<Integer>>() {
                    @Override
                    public void onSuccess(BaseEntity1<Integer> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Inserts the fixed string "2" as the second argument, between sign and token; callers cannot
     * choose that value.
     */
    public static void duihuangift(String sign, String token,String userId, String id,
                                      ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().duihuangift(sign,"2",token,userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * First of three gift variants that take sign, token, userId and id and expect a
     * GiftServerBean; they differ only in the service method.
     */
    public static void getGiftdata1(String sign, String token,String userId, String id,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getGiftData1(sign,token,userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<GiftServerBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The parameter order is token, userId, sign, type, id, with the sign third, and the values
     * are passed in that same order. A caller using the sign-first order of the neighbouring
     * methods would send values in the wrong positions.
     */
    public static void getSendGiftdata(String token,String userId, String sign, String type, String id,
                                      ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+sign);
        ApiManager.getInstance().getApiService().getSendGiftData(token,userId,sign,type,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<GiftDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<GiftDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Second gift variant, routed to getGiftData2 with the same arguments and reply type.
     */
    public static void getGiftdata2(String sign, String token,String userId, String id,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getGiftData2(sign,token,userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<GiftServerBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Third gift variant, routed to getGiftData3.
     */
    public static void getGiftdata3(String sign, String token,String userId, String id,
                                    ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getGiftData3(sign,token,userId, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(BaseEntity1<GiftServerBean> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId and the wexinwpay value to setWXPay; the logged value is the one
     * sent last.
     */
    public static void setWXPay(String sign, String token, String userId, String wexinwpay,ApiCallBack callBack) {
        ViewUtils.showLog("wechatState==>"+wexinwpay);
        ApiManager.getInstance().getApiService().setWXPay(sign,token,userId, wexinwpay).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * First of five methods sharing the parameters sign, token, id, pfs, all sent in that order;
     * this one calls honeclick.
     */
    public static void setHomeTanchuanclick(String sign, String token,String id, String pfs,
                                 ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().honeclick(sign, token,id,pfs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same four arguments as setHomeTanchuanclick, sent to honeclick1.
     */
    public static void setHomeTanchuanclick1(String sign, String token,String id, String pfs,
                                            ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().honeclick1(sign, token,id,pfs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same four-argument shape, sent to sethide.
     */
    public static void setHide(String sign, String token,String id, String pfs,
                                             ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().sethide(sign, token,id,pfs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same shape, sent to getVideo_other; the reply is untyped, so any returned data must be read
     * from the raw wrapper.
     */
    public static void getVideo(String sign, String token,String id, String pfs,
                                             ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getVideo_other(sign, token,id,pfs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same shape, sent to getVoice_other.
     */
    public static void getVoice(String sign, String token,String id, String pfs,
                               ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+id);
        ApiManager.getInstance().getApiService().getVoice_other(sign, token,id,pfs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The service expects name, idface and punchface before sign, token and userId, so the
     * arguments are reordered here; callers pass them in this method's own order.
     */
    public static void subRenzheng(String sign, String token, String userId,String name,String idface,String punchface,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+sign);
        ApiManager.getInstance().getApiService().subRengzhen(name,idface,punchface,sign,token,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Sends the BaseModel unchanged to replySayhello.
     */
    public static void replySayhello(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().replySayhello(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Same as replySayhello but sent to replySayhello2.
     */
    public static void replySayhello2(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().replySayhello2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Sends the model to getVersion and expects a VersionBean.
     */
    public static void getVerson(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getVersion(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<VersionBean>>() {
            @Override
            public void onSuccess(BaseEntity1<VersionBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * First of six date-list methods that take a DatelistMode and expect a list of DateBean. The
     * log calls mode.toString(), so a null mode throws before any request, and the text logged is
     * whatever DatelistMode's toString produces.
     */
    public static void getDateListGril(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateListGril(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Same request and reply as getDateListGril, sent to getDateListGril2.
     */
    public static void getDateListGril2(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateListGril2(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Same again, sent to getDateListGril3.
     */
    public static void getDateListGril3(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateListGril3(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Same DatelistMode request and List<DateBean> reply, sent to getDateList.
     */
    public static void getDateList(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateList(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sent to getDateList2 with the same request and reply types.
     */
    public static void getDateList2(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateList2(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sent to getDateList3, the last of the six date-list variants.
     */
    public static void getDateList3(DatelistMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("getdateListParm==>"+mode.toString());
        ApiManager.getInstance().getApiService().getDateList3(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Takes no request data at all; the reply is a list of PersonInfoBean.
     */
    public static void getAssistant(ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getAssistant().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<PersonInfoBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token, id and userid, in that order, to complaitDynamic.
     */
    public static void companit(String sign, String token, String id,String userid,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+sign);
        ApiManager.getInstance().getApiService().complaitDynamic(sign,token, id,userid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends eight arguments to addCash: sign, token, userId, name, touxiang, the fixed string "2",
     * then jifen and num. The constant sits sixth, so adding a parameter means keeping it in that
     * slot.
     */
    public static void addCash(String sign, String token,String userId, String name,String touxiang,String jifen,
                               String num,
                                ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+userId);
        ApiManager.getInstance().getApiService().addCash(sign, token,userId,name,touxiang,"2",jifen,
                num).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks sign, token, giftId, targetId and userId from the model in that order; the log
     * prints the same fields except the token.
     */
    public static void sendGift(BaseModel model,  ApiCallBack callBack) {
                ViewUtils.showLog("getSign==>"+model.getSign()
        +" getGiftId"+model.getGiftId()+" getTargetId"+model.getTargetId()+" getUserId"+model.getUserId());
        ApiManager.getInstance().getApiService().sendGift(model.getSign(), model.getToken(), model.getGiftId(), model.getTargetId(), model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends the model whole to deleteTrends; the log prints the gift id field, which is not
     * necessarily what the request relies on.
     */
    public static void deleteTrends(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().deleteTrends(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token, userId and model.getMobile(); the value logged under the versionCode
     * label is that same mobile field.
     */
    public static void refreshOnlineTime(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ViewUtils.showLog("versionCode==>"+model.getMobile());

        // The fourth argument is what separates this from refreshOnlineTime2, which sends only the
        // first three.
        ApiManager.getInstance().getApiService().refreshOnlineTime(model.getSign(),model.getToken(),model.getUserId(),model.getMobile()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Like refreshOnlineTime but without the mobile field, so the service receives sign, token and
     * userId only.
     */
    public static void refreshOnlineTime2(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().refreshOnlineTime2(model.getSign(),model.getToken(),model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token and userId to getHomeTongzi; the reply is untyped.
     */
    public static void getHomeTongzi(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getHomeTongzi(model.getSign(),model.getToken(),model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Passes sign, token, userId, then password2, password1 and oldPassword, in that order. The
     * two new-password fields are sent in reverse of their numbering, so a service signature
     * change must keep that pairing.
     */
    public static void updatePwd(UpdatePwdMode mode, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().updatePwd(mode.getSign(),mode.getToken(),mode.getUserId()
                ,mode.getPassword2(),mode.getPassword1(),mode.getOldPassword()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Unpacks thirteen fields into separate arguments. getKind() and getType() are turned into
     * text by string concatenation, so a value of 1 is sent as "1".
     */
    public static void reFound(RefoundModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getSign());
        ApiManager.getInstance().getApiService().reFound(model.getSign(),model.getToken(),model.getContentNum(),model.getKind()+"",
              model.getUserId(),model.getMobile(),model.getMoney(),model.getName(),model.getType()+"",model.getBackContent(),
              model.getPayImage1(),model.getPayImage2(),model.getPayImage3()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends the model to getIncome and expects a list of IncomeBean.
     */
    public static void getIncome(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getIncome(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<IncomeBean>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends sign, token, attentionId and id. cancel_follow sends exactly the same four values, so
     * the service method alone decides which action is taken.
     */
    public static void follow(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getId()+"actionid==>"+model.getAttentionId());
        ApiManager.getInstance().getApiService().follow(model.getSign(),model.getToken(),model.getAttentionId(),model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Mirror of follow with the same arguments, routed to cancel_follow.
     */
    public static void cancel_follow(BaseModel model, ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().cancel_follow(model.getSign(),model.getToken(),model.getAttentionId(),model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends action, sign, token, trendsId and userId. The log prints id and attentionId, which are
     * not among the values sent, so the log does not show the request's actual parameters.
     */
    public static void dianzan(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getId()+"actionid==>"+model.getAttentionId());
        ApiManager.getInstance().getApiService().dianzan(model.getAction(),model.getSign(),model.getToken(),model.getTrendsId(),model.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Same five arguments as dianzan, routed to canceldianzan.
     */
    public static void canceldianzan(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getId()+"actionid==>"+model.getAttentionId());
        ApiManager.getInstance().getApiService().canceldianzan(model.getAction(),model.getSign(),model.getToken(),model.getTrendsId(),model.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Needs no caller input: the request model is built here and its id is set to the app's
     * version code.
     */
    public static void getGlobalData(ApiCallBack callBack) {
        BaseModel model = new BaseModel();
        // Worked example: if Utils.getVersionCode returns 12 for the application context, the id
        // is set to the string "12". MyApplication.getAppContext() has to be available when this
        // runs.
        model.setId(Utils.getVersionCode(MyApplication.getAppContext())+"");
        ApiManager.getInstance().getApiService().getGlobalData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
            @Override
            public void onSuccess(BaseEntity1<GlobalConfigEntity> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends the model to lookwx and expects BaseEntity1<BaseBean>, matching checkWx.
     */
    public static void lookwx(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().lookwx(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity1<BaseBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends the model to the service's updaSign method; the reply is untyped.
     */
    public static void updateSign(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().updaSign(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Expects a HelloNumBean, the same payload type as getdatePrice.
     */
    public static void gethelloPrice(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().gethelloPrice(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Routed to getdatePrice but returns a HelloNumBean like gethelloPrice, so the two replies can
     * be read with the same code.
     */
    public static void getdatePrice(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getdatePrice(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<HelloNumBean>>() {
            @Override
            public void onSuccess(BaseEntity1<HelloNumBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Logs the date id and sign, then sends the model to getMydateinfo, which yields a
     * MyDateInfoBean.
     */
    public static void getMydateInfo(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getDateId()+" sign==>"+model.getSign());
        ApiManager.getInstance().getApiService().getMydateinfo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<MyDateInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity1<MyDateInfoBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token, userId and type; getdateMine2 sends the same fields without type. Both
     * return a list of DateInfo.
     */
    public static void getdateMine(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getDateMine(model.getSign(),model.getToken(),model.getUserId(),model.getType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends sign, token, userId, enrollId and reason; reason is the only free-text value in the
     * date actions.
     */
    public static void jujueDate(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().jujueDate(model.getSign(),model.getToken(),model.getUserId(),model.getEnrollId(),model.getReason()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends sign, token, userId and dateId to deleteDate.
     */
    public static void deleteDate(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().deleteDate(model.getSign(),model.getToken(),model.getUserId(),model.getDateId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends sign, token and userId to getVipTime; the reply is untyped, so the caller reads it
     * from the raw wrapper.
     */
    public static void getVipTime(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getVipTime(model.getSign(),model.getToken(),model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends the model whole to duihuanVip rather than unpacking it.
     */
    public static void duihuanVip(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().duihuanVip(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends sign, token, userId and enrollId to the service's tongyieDate method; quxiaoDate sends
     * the same four values.
     */
    public static void tongyiDate(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().tongyieDate(model.getSign(),model.getToken(),model.getUserId(),model.getEnrollId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Same four arguments as tongyiDate, routed to quxiaoDate.
     */
    public static void quxiaoDate(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().quxiaoDate(model.getSign(),model.getToken(),model.getUserId(),model.getEnrollId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Uses targetId as the fourth argument where getdateMine uses type; the reply is a list of
     * DateInfo.
     */
    public static void getdateOther(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getDateOther(model.getSign(),model.getToken(),model.getUserId(),model.getTargetId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends only sign, token and userId and logs the sign rather than the gift id.
     */
    public static void getdateMine2(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+model.getSign());
        ApiManager.getInstance().getApiService().getDateMine2(model.getSign(),model.getToken(),model.getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends the model to getUserTimes and expects an AppUserTime payload.
     */
    public static void getUserTimes(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getUserTimes(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onSuccess(BaseEntity1<AppUserTime> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends the model whole to fabu; the reply is untyped.
     */
    public static void fabu(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().fabu(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Expects a single DateInfo rather than a list, unlike the date-list methods.
     */
    public static void getDateInfo(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getDateInfo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<DateInfo> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Same DateInfo payload as getDateInfo, sent to getMineDateInfo.
     */
    public static void getMineDateInfo(BaseModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getGiftId());
        ApiManager.getInstance().getApiService().getMineDateInfo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<DateInfo> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends the UpdateUserMode to UpdateUserInfo and gets back a UserInfoBean, the same type login
     * returns.
     */
    public static void setUserInfo(UpdateUserMode mode, ApiCallBack callBack) {
        ViewUtils.showLog("sigin==>"+mode.getSign());
        ApiManager.getInstance().getApiService().UpdateUserInfo(mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity1<UserInfoBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Unpacks image address, bucket and key first, then sign, token and userId, in that order.
     */
    public static void updateheader(UploadHeader header, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+header.getImageAddr());
        ApiManager.getInstance().getApiService().Uploadheader(header.getImageAddr(),header.getImageBucket(),header.getImageKey(),
                header.getSign(),header.getToken(),header.getUserId()) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Sends the SayHelloModel unchanged to sayHelloTosever after logging its sign.
     */
    public static void sayHelloTosever(SayHelloModel model, ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getSign());
        ApiManager.getInstance().getApiService().sayHelloTosever(model) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token, userId, page and dynamicID to getMydnamic and expects a list of
     * DynamicDataBean.
     */
    public static void getMydnamic(String sign, String token, String userId,String page, String dynamicID,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+dynamicID);
        ApiManager.getInstance().getApiService().getMydnamic(sign,token,userId,page,dynamicID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Adds targerid between userId and page compared with getMydnamic, and logs page rather than
     * the dynamic id.
     */
    public static void getOtherMydnamics(String sign, String token, String userId,String targerid,String page, String dynamicID,
                                   ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+page);
        ApiManager.getInstance().getApiService().getOhterdnamics(sign,token,userId,targerid,page,dynamicID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<DynamicDataBean>> data) {
                        callBack.onSuccess(data);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Reads the video, videoBucket and videoKey fields of the AddVideoModel for a voice upload,
     * followed by sign, token and userId.
     */
    public static void addVoice(AddVideoModel model,ApiCallBack callBack) {
        ViewUtils.showLog("id==>"+model.getVideo());
        ApiManager.getInstance().getApiService().addVoice(model.getVideo(),model.getVideoBucket(),model.getVideoKey(),
                model.getSign(),model.getToken(),model.getUserId()) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Logs latitude, longitude and address, so info must be non-null, and then sends the
     * LocationInfo whole to addpoint.
     */
    public static void addPosition(LocationInfo info, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+info.getLatitude()+"token==>"+info.getLongitude()+"id==>"+info.getAddress());
        ApiManager.getInstance().getApiService().addpoint(info).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * The reply wrapper is ReqInfo<String> rather than BaseEntity1, so callers must cast to that
     * type.
     */
    public static void addVideo(AddVideoModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().addVideo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<ReqInfo<String>>() {
            @Override
            public void onSuccess(ReqInfo<String> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Sends the AddVideoModel whole to deleteVideo; the reply uses BaseEntity1, unlike addVideo.
     */
    public static void deleteVideo(AddVideoModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().deleteVideo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Unpacks sign, token, userId, video, videoBucket and videoKey, with the credentials first,
     * the reverse of addVoice's order.
     */
    public static void addUserVideo(AddVideoModel model, ApiCallBack callBack) {
        ViewUtils.showLog("data==>"+model.getSign()+"id==>"+model.getUserId());
        ApiManager.getInstance().getApiService().addUserVideo(model.getSign(),model.getToken(),model.getUserId(),model.getVideo(),
                model.getVideoBucket(),model.getVideoKey()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Takes no request data and expects a list of Diamand.
     */
    public static void getDiamand( ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getDiamand().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<List<Diamand>>>() {
            @Override
            public void onSuccess(BaseEntity1<List<Diamand>> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token and userId to the service's getBanlance method; the payload is a
     * PriceBean.
     */
    public static void getBalance(String sign, String token, String userId,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().getBanlance(sign, token,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onSuccess(BaseEntity1<PriceBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * The reply is ReqInfo<PayWx>, so the caller receives the pay data inside that wrapper.
     */
    public static void addOrderwx(AddorderModel model,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().indentAddWx(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<ReqInfo<PayWx>>() {
            @Override
            public void onSuccess(ReqInfo<PayWx> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Same request as addOrderwx, but the reply is ReqInfo<String>, so callers cannot reuse
     * addOrderwx's cast.
     */
    public static void addOrderwx2(AddorderModel model,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().indentAddWx2(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<ReqInfo<String>>() {
            @Override
            public void onSuccess(ReqInfo<String> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }
    /**
     * Same request type again, with a ReqInfo<PayAli> reply.
     */
    public static void addOrderAli(AddorderModel model,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().indentAddAli(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<ReqInfo<PayAli>>() {
            @Override
            public void onSuccess(ReqInfo<PayAli> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * The argument order is sign, targeId, token, userId, with the target second; both log lines
     * run before the request.
     */
    public static void getOtherInfo(String sign, String targeId, String token, String userId, ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+sign+" targeId==>"+targeId);
        ViewUtils.showLog("userId==>"+userId);
        ApiManager.getInstance().getApiService().getOtherInfo(sign,targeId,token,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<OtherInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity1<OtherInfoBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, token, userId and targeId to the service's AddBlack method; here the target
     * comes last.
     */
    public static void addblack(String sign, String token, String userId, String targeId,  ApiCallBack callBack) {
        ApiManager.getInstance().getApiService().AddBlack(sign,token,userId,targeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends sign, targetId, token and id and expects a single DateInfo, like getDateInfo.
     */
    public static void getdateData_chart(String sign, String targetId, String token, String id,  ApiCallBack callBack) {
        ViewUtils.showLog("sign==>"+sign+" targeid==>"+targetId+" id==>"+id);
        ApiManager.getInstance().getApiService().getDateData_chart(sign,targetId,token,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onSuccess(BaseEntity1<DateInfo> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });
    }


    /**
     * Requests the given url and receives the raw ResponseBody, so no JSON wrapper is involved.
     */
    public static void downloadFile(String url,ApiCallBack callBack) {

        ApiManager.getInstance().getApiService().downloadFile(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // Closing the ResponseBody releases the connection it holds, as OkHttp requires
                // for bodies that are not read. callBack.onSuccess is not called, so the caller
                // learns of success through onComplete, and the bytes are not passed on.
                data.close();
            }

            @Override
            public void onFailure(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                callBack.onComplete();
            }
        });

    }
}
