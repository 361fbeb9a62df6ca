/*
 * A routed screen whose whole content is a single SVGAImageView created in code. The animation URL
 * comes lazily from the launching intent's "extraSvgaUrl" extra and is rewritten by urlToCdn. It
 * is then decoded through the shared SVGAParser, with frames sized to the full screen, and the
 * result goes to SvgaLoadCallback. A ChangePwClickListener is attached to the view whether or not
 * decoding started.
 */
package com.star.cosmo.common.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ktx.ExtraFunctionKt;

import flow.CapsuleToysPurchaseCoinDialog;
import app.common.flow.ChangePwClickListener;
import flow.SvgaLoadCallback;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.ScreenUtil;

import com.opensource.svgaplayer.SVGAParser;

@Route(path = "/module_common/SvgaAnimationActivity")
public final class CommonSvgaActivity extends CapsuleToysPurchaseCoinDialog {
    public static final int ZERO_VALUE = 0;
    /**
     * Resolved on first getValue in onCreate, so the intent is read after the activity is attached
     * rather than during construction.
     */
    public final Lazy svgaUrl$delegate;
    public SVGAImageView svgaImageView;

    public CommonSvgaActivity() {
        // Reads the animation URL from the launching intent on first access
        final class SvgaUrlProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return CommonSvgaActivity.this.getIntent().getStringExtra("extraSvgaUrl");
            }

            public SvgaUrlProvider() {
                super(0);
            }
        }
        svgaUrl$delegate = LazyKt.lazy(new SvgaUrlProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        svgaImageView = new SVGAImageView(this, null, 0);
        setContentView(svgaImageView);
        try {
            final SVGAParser svgaParser = SVGAParser.shareParser();
            // Set before decodeFromURL so the decode uses screen-sized frames.
            svgaParser.setFrameSize(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            String svgaUrl = (String) svgaUrl$delegate.getValue();
            // A missing extra is passed on as an empty string. If the resulting text is not a
            // valid URL, the MalformedURLException is caught and printed, and nothing is decoded.
            URL url = new URL(ExtraFunctionKt.urlToCdn(svgaUrl == null ? "" : svgaUrl));
            svgaParser.decodeFromURL(url, new SvgaLoadCallback(this));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached even when decoding was skipped, so the view always gets its click listener.
        View imageView = svgaImageView;
        if (imageView != null) {
            imageView.setOnClickListener(new ChangePwClickListener(this, 0));
        }
    }
}
