/*
 * Bridges a QuickSDK pay request to the TsGameSDKApi channel and reports the outcome back through
 * QuickSDK's pay notifier. pay stores the QuickSDK order id and the order info in the shared
 * singleton. It fills PayParams from the order, the role and UserAdapter's current user, then
 * hands them to the channel with a callback. Success, failure and cancel each arrive through that
 * callback and are forwarded by paySuccessed, payFailed or payCanceled. Those forwarders,
 * getGoodsDes and getOrderId read the order info saved by the latest pay, so pay must have stored
 * it first.
 */
package com.quicksdk.apiadapter.dongyouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.TsGameSDKApi;

/**
 * 支付
 */
public class PayAdapter implements IPayAdapter {
	/**
	 * 日志打印标识
	 */
	private String tag = ActivityAdapter.tag;
	/**
	 * 是否正处在支付中的标记,默认false
	 */
	private boolean atPay;
	/**
	 * 判断是否处于支付中
	 */
	public boolean isAtPay() {
		return atPay;
	}
	/**
	 * 设置支付中的标记
	 */
	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}
	/**
	 * QuickSDK服务器的订单号
	 */
	private String orderID;
	/**
	 * 要购买商品的信息
	 */
	private OrderInfo orderInfo;

	/**
	 * 调用渠道支付
	 *
	 * @param activity
	 *            Activity
	 * @param orderId
	 *            本SDK订单号
	 * @param channelOrderID
	 *            渠道订单号
	 * @param orderItems
	 *            订单信息
	 * @param roleInfo
	 *            角色信息
	 */
	@Override
	public void pay(Activity activity, String orderId, String channelOrderID,
					OrderInfo orderItems, GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		if (orderItems == null) {
			// 计费数据为空，支付失败
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		// Kept in fields before the channel call because the callbacks below run later, and the
		// notifier methods read these fields rather than the arguments.
		orderID = orderId;
		orderInfo = orderItems;
		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			setAtPay(true);
			// extendsinfo and out_trade_no both receive getOrderId(), which is the QuickSDK order
			// id, or the CP order id when that id is empty.
			PayParams payParams = new PayParams();
			// 透传参数
			payParams.extendsinfo = getOrderId();
			// 支付渠道用户名
			payParams.username = UserAdapter.getInstance().getUserInfo(activity).getUserName();
			// 登录凭证Token
			payParams.token = UserAdapter.getInstance().getUserInfo(activity).getChannelToken();
			Log.d(tag,"payParams.token======="+(payParams.token == null ? "null" : "***"));
			// 角色所属区id
			try {
				// A server id that does not parse as an int, for example "s12", leaves serverid at
				// the value PayParams starts with instead of failing the payment; "12" becomes 12.
				payParams.serverid = Integer.parseInt(roleInfo.getServerID());
			} catch (Exception e) {
				//IGNORE
			}
			Log.d(tag,"payParams.serverid======="+payParams.serverid);
			// 支付金额
			payParams.amount = (float) orderItems.getAmount();
			// 角色ID
			payParams.role_id = roleInfo.getGameRoleID();
			// 角色名称
			payParams.role_name = roleInfo.getGameRoleName();
			// 商品名称
			payParams.product_name = orderItems.getGoodsName();
			// 区服名称
			payParams.servername = roleInfo.getServerName();
			// CP订单号
			payParams.out_trade_no = getOrderId();
			Log.d(tag,"payParams.out_trade_no======="+payParams.out_trade_no);
			TsGameSDKApi.getInstance().pay(activity, payParams, new PayCallBack() {
				@Override
				public void onPaySuccess(String message) {
					Log.d(tag, "onPaySuccess()");
					paySuccessed();
				}
				@Override
				public void onPayFailure(String message) {
					Log.d(tag, "onPayFailure()");
					// Prefixing "" turns a null channel message into the text "null" before
					// payFailed sees it.
					payFailed(""+message);
				}
				@Override
				public void onPayCancel() {
					Log.d(tag, "onPayCancel()");
					payCanceled();
				}
			});
		} catch (Exception e) {
			// atPay is cleared here only when building or submitting the request throws; the
			// channel callbacks shown do not clear it.
			setAtPay(false);
			// 异常上报
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}
	/**
	 * 调用渠道计费
	 *
	 * @param activity
	 * @param orderItems
	 *            计费数据
	 * @param roleInfo
	 *            角色信息
	 */
	@Override
	public void charge(Activity activity, OrderInfo orderItems, GameRoleInfo roleInfo) {
	}
	@Override
	public String getPayParams() {
		return null;
	}

	/**
	 * 获取商品描述 商品的数量与描述拼接在一起
	 *
	 * @return
	 */
	public String getGoodsDes() {
		// A count of 1 adds no prefix, so count 1 with goods name Gems gives "Gems", while count 3
		// gives "3Gems".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();
	}
	/**
	 * 获取订单ID,QuickSDK服务器的订单号为空时返回CP订单号
	 *
	 * @return 订单号
	 */
	public String getOrderId() {
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	/**
	 * 获取callbackURL
	 *
	 * @return 配置中的回调地址
	 */
	public String getCallbackURL() {
		new StringBuilder("http://callback.sdk.example/callback/").append(
				AppConfig.getInstance().getChannelType()).append("/")
		.append(AppConfig.getInstance().getProductCode());
		return AppConfig.getInstance().getConfigValue("callbackUrl");
	}

	public void paySuccessed() {
		Log.d(tag, "pay success");
		// Each notifier method only logs when no pay notifier is registered with QuickSDK.
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onSuccess(orderID, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());
		}
	}

	public void payFailed(Throwable e) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
		}
	}

	/**
	 * A null msg reaches the notifier as an empty string.
	 */
	public void payFailed(String msg) {
		Log.e(tag, "pay failed: " + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), msg == null ? "" : msg, "");
		}
	}

	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());
		}
	}

	/**
	 * The holder class is initialized on the first call, which creates the single shared adapter.
	 */
	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}


}
