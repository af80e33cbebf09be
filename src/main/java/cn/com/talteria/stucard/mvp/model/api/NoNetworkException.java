package cn.com.talteria.stucard.mvp.model.api;

/**
 * 无网络异常
 */
public final class NoNetworkException extends RuntimeException {
}
