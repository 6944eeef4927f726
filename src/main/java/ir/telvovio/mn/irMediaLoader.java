/*
 * Wraps a MediaLoader and a DownloadManager so callers can cache remote media and control its
 * downloads through one object. Either init or init2 must run first, because every other method
 * dereferences ml or dl and both fields start null. init only fetches the two singletons, while
 * init2 first builds a MediaLoaderConfig from its arguments and hands it to the loader, then
 * fetches the download manager. Per-URL lookups such as the proxy URL, cache checks and single
 * pause or resume go through ml. Bulk pause, resume and stop, running checks, single stop and
 * cache cleanup go through dl.
 */
package ir.telvovio.mn;

import android.content.Context;

import com.vincan.medialoader.DefaultConfigFactory;
import com.vincan.medialoader.DownloadManager;
import com.vincan.medialoader.MediaLoader;
import com.vincan.medialoader.MediaLoaderConfig;
import com.vincan.medialoader.data.file.naming.HashCodeFileNameCreator;
import com.vincan.medialoader.download.DownloadListener;

import java.io.File;

public class irMediaLoader {

    /**
     * Both fields stay null until init or init2 assigns them, and nothing here resets them
     * afterwards.
     */
    MediaLoader ml;
    DownloadManager dl;

    public void init(Context ctx)
    {
        ml=MediaLoader.getInstance(ctx);
        dl=DownloadManager.getInstance(ctx);
    }
    public void init2(Context ctx,String CacheDirName,long maxCacheFilesSize,long maxCacheFileTimeLimit,int maxCacheFilesCount,int downloadThreadPoolSize)
    {
        MediaLoaderConfig config = new MediaLoaderConfig.Builder(ctx)
                .cacheRootDir(DefaultConfigFactory.createCacheRootDir(ctx,CacheDirName))                            // 设置缓存的根目录
                .cacheFileNameGenerator(new HashCodeFileNameCreator())      // 设置缓存文件名字的生成
                .maxCacheFilesCount(maxCacheFilesCount)                                    // 设置缓存文件的最大个数
                .maxCacheFilesSize(maxCacheFilesSize)                         // 设置缓存文件的最大大小
                .maxCacheFileTimeLimit(maxCacheFileTimeLimit)                           // 设置缓存文件的有效时间
                .downloadThreadPoolSize(downloadThreadPoolSize)                                 // 设置线程池的大小
                .downloadThreadPriority(Thread.NORM_PRIORITY)        // 设置优先级
                .build();
        // The built config reaches the loader only through the init call that follows getInstance,
        // so the cache limits, naming and thread pool settings above take effect only after it.
        ml=MediaLoader.getInstance(ctx);
        ml.init(config);
        dl=DownloadManager.getInstance(ctx);
    }

     /**
      * Returns whatever URL the loader maps the source to, not the source itself.
      */
     public String addUrl(String sourceURL)
     {
        return ml.getProxyUrl(sourceURL);
     }
    public Boolean isCached(String URL)
    {
         return ml.isCached(URL);
    }
    public File getCacheFile(String URL)
    {
        return ml.getCacheFile(URL);
    }
    public void pauseDownload(String URL)
    {
        ml.pauseDownload(URL);
    }
    public void resumeDownload(String URL)
    {
        ml.resumeDownload(URL);
    }
    public void addDownloadListener(String URL)
    {
        ml.addDownloadListener(URL, new DownloadListener() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onProgress(String sourceUrl, File cacheFile, int percent) {
            }
        });
    }
    public void resumeAll()
    {
        dl.resumeAll();
    }
    public boolean isRunning(String URL)
    {
        return dl.isRunning(URL);
    }
    public void stopAll()
    {
        dl.stopAll();
    }
    public void pauseAll()
    {
        dl.pauseAll();
    }
    public void stop(String URL)
    {
        dl.stop(URL);
    }
    public boolean cleanCacheDir()
    {
         // Any Exception thrown by cleanCacheDir is caught and reported as false, so true means
         // only that the call returned normally.
         try {
             dl.cleanCacheDir();
             return  true;
         }catch (Exception ex)
         {
             return false;
         }
    }
}
