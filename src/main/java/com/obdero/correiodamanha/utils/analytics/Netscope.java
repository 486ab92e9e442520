/*
 * Maps app section labels to the area paths reported to the Gemius audience library, and pushes
 * server-supplied settings into that library's shared configuration. getNetscopeAreaName reads the
 * same fifteen labels, in the same order and with the same null and fallback rules, as the Google
 * Analytics screen-name mapping, returning Area paths instead. configureNetscope writes to the
 * process-wide AudienceConfig singleton, so its settings apply to whatever later uses that
 * singleton.
 */
package com.obdero.correiodamanha.utils.analytics;

import android.text.TextUtils;
import android.util.Log;

import com.obdero.cmbusiness.service.model.configuration.Analytic;
import com.gemius.sdk.audience.AudienceConfig;

public final class Netscope {

    public final class Index {
        public static final String NETSCOPE_INDEX = "qA";
    }

    /**
     * Some paths nest under mais-cm/ or multimedia/; MAIS_CM_CAPAS, SEARCH and HOMEPAGE_DO_SITE
     * are never returned by getNetscopeAreaName, and SEARCH and HOMEPAGE_DO_SITE alone start with
     * a capital letter.
     */
    public final class Area {
        public static final String MAIS_CM_CAPAS = "mais-cm/capas";
        public static final String CM_AO_MINUTO = "cm-ao-minuto";
        public static final String PORTUGAL = "portugal";
        public static final String MUNDO = "mundo";
        public static final String INSOLITOS = "insolitos";
        public static final String DESPORTO = "desporto";
        public static final String TV_MEDIA = "tv-media";
        public static final String CULTURA = "cultura";
        public static final String TECNOLOGIA = "tecnologia";
        public static final String DOMINGO = "mais-cm/domingo";
        public static final String OPINIAO = "opiniao";
        public static final String EPAPER = "epaper";
        public static final String FOTOS = "multimedia/fotogalerias";
        public static final String VIDEOS = "multimedia/videos";
        public static final String GRAFICOS = "multimedia/graficos";
        public static final String EU_REPORTER = "mais-cm/eu-reporter-cm";
        public static final String SEARCH = "Pesquisa";
        public static final String HOMEPAGE_DO_SITE = "Homepage_do_site";
        public static final String OTHERS = "outros";
    }

    /**
     * Returns null for null input; otherwise the first label matched case-insensitively picks the
     * path, so "Fotos" yields multimedia/fotogalerias and anything unmatched stays outros.
     */
    public static String getNetscopeAreaName(String areaName) {
        if (areaName == null) {
            return null;
        }

        String area = Area.OTHERS;

        if (areaName.equalsIgnoreCase("CM AO MINUTO")) {
            area = Area.CM_AO_MINUTO;
        } else if (areaName.equalsIgnoreCase("PORTUGAL")) {
            area = Area.PORTUGAL;
        } else if (areaName.equalsIgnoreCase("MUNDO")) {
            area = Area.MUNDO;
        } else if (areaName.equalsIgnoreCase("INSÓLITOS")) {
            area = Area.INSOLITOS;
        } else if (areaName.equalsIgnoreCase("DESPORTO")) {
            area = Area.DESPORTO;
        } else if (areaName.equalsIgnoreCase("TV MEDIA")) {
            area = Area.TV_MEDIA;
        } else if (areaName.equalsIgnoreCase("CULTURA")) {
            area = Area.CULTURA;
        } else if (areaName.equalsIgnoreCase("TECNOLOGIA")) {
            area = Area.TECNOLOGIA;
        } else if (areaName.equalsIgnoreCase("DOMINGO")) {
            area = Area.DOMINGO;
        } else if (areaName.equalsIgnoreCase("OPINIÃO")) {
            area = Area.OPINIAO;
        } else if (areaName.equalsIgnoreCase("EPAPER")) {
            area = Area.EPAPER;
        } else if (areaName.equalsIgnoreCase("FOTOS")) {
            area = Area.FOTOS;
        } else if (areaName.equalsIgnoreCase("VÍDEOS")) {
            area = Area.VIDEOS;
        } else if (areaName.equalsIgnoreCase("GRÁFICOS")) {
            area = Area.GRAFICOS;
        } else if (areaName.equalsIgnoreCase("EU REPORTER CM")) {
            area = Area.EU_REPORTER;
        }
        Log.e("Area","area: "+area);
        return area;
    }

    /**
     * Does nothing for a null configuration or when either the identifier or the URL is null or
     * empty, leaving whatever the singleton already held.
     */
    public static void configureNetscope(Analytic netscopeConfiguration) {
        if (netscopeConfiguration == null) return;

        if (!TextUtils.isEmpty(netscopeConfiguration.identifier)
                && !TextUtils.isEmpty(netscopeConfiguration.url)) {

            // Both values are set together on the shared singleton, so a configuration never
            // installs a new host without its matching script identifier.
            AudienceConfig config = AudienceConfig.getSingleton();
            config.setHitCollectorHost(netscopeConfiguration.url);
            config.setScriptIdentifier(netscopeConfiguration.identifier);
        }
    }

}
