// Stand-in for the Smaato SDK (net.smaato.ad.api): the init result callback.
package net.smaato.ad.api.listener;

public interface InitResultListener {
    void onInitSuccess();

    void onInitFailed(String error);
}
