/*
 * Runs file operations (rename, create folder, copy, move, delete, directory check) and storage
 * space queries on the removable card and on primary external storage. Card paths are built by
 * appending the caller's name to the root string from getRemovablePath, which is looked up again
 * on every call and never cached. The "General" variants take the source path as given and resolve
 * only the destination on the card. Copies and moves go through commons-io FileUtils, which throws
 * on failure, while renames and deletes do not check the boolean File returns.
 */
package com.telrozo.sh.file;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.File;

import org.apache.commons.io.FileUtils;

@BA.Author("Alex Morgan")
@BA.ShortName("MSdCardUtils")
@BA.Version(2.00f)

public class Mfileclass {

	public Mfileclass() { }

    public void renameONSD(String name, String afterName)throws Exception{
        File afilePath, bfilePath;
                afilePath =sdFile(name);
                bfilePath = sdFile(afterName);
                // The boolean from renameTo is not checked, so this method returns normally
                // whether or not the rename took place.
                afilePath.renameTo(bfilePath);
            }

            public void renameONINTERNALL(String name, String afterName)throws Exception{
                File afilePath, bfilePath;
                // A File turned into a string has no trailing separator, so name needs a leading
                // one, as in "/storage/emulated/0" + "/a.txt".
                afilePath=new File(getInternalSd() + name);
                bfilePath = new File( getInternalSd() + afterName );
                afilePath.renameTo(bfilePath);
            }
    public void  creatfolder(String FolderName) throws Exception{
		File dir =sdFile(FolderName);
        // mkdirs also creates any missing parent folders, and an existing folder is left alone.
        if(!dir.exists())
        dir.mkdirs();
	}
    public void copyDirectoryToDirectoryInSD(String source, String destination) throws Exception{
        File src , dest;
        src=sdFile(source);
        dest=sdFile(destination);
        // FileUtils copies src as a child of dest, so copying "A" to "B" yields "B/A".
        FileUtils.copyDirectoryToDirectory(src, dest);
    }

    /**
     * The named file under the card root; throws when no card is found, so no name is resolved
     * against the working folder instead.
     */
    private File sdFile(String name) throws java.io.FileNotFoundException {
        String root = getRemovablePath();
        if (root == null)
            throw new java.io.FileNotFoundException("No removable card found");
        // The root already ends with a separator, so the name is appended directly, as in
        // "/storage/sdcard1/" + "Music".
        return new File(root + name);
    }

    private File getInternalSd() {
        return new File(Environment.getExternalStorageDirectory().toString());
    }

    public void copyDirectoryToDirectory_General(String source, String destination)
    throws Exception{
        File src,dest;
        src= new File(source);
        // A relative source here resolves against the process working folder, not the card.
        dest=sdFile(destination);
        FileUtils.copyDirectoryToDirectory(src, dest);
     }

    public void copyFileToDirectoryInSD (String source, String destination)throws Exception
    {
        File src,dest;
        src =sdFile(source);
        dest=sdFile(destination);
        FileUtils.copyFileToDirectory(src, dest);
    }

    public void copyFileToDirectoryGeneral(String source, String destination)throws Exception
    {
        File src,dest;
        src =new File(source);
        dest=sdFile(destination);
        FileUtils.copyFileToDirectory(src, dest);
    }

    public void moveDirectoryToDirectoryGeneral(String source, String destination,
        boolean preserv) throws Exception{
        File src,dest;
        src =new File(source);
        dest =sdFile(destination);
        // The third argument of moveDirectoryToDirectory tells FileUtils whether to create the
        // destination folder when it is missing, so preserv controls that. The same applies to the
        // move methods below.
        FileUtils.moveDirectoryToDirectory(src,dest,preserv);
    }

    public void moveDirectoryToDirectoryInSD(String source,String destination,
        boolean preserv) throws Exception{
        File src,dest;
        src =sdFile(source);
        dest =sdFile(destination);
        FileUtils.moveDirectoryToDirectory(src,dest,preserv);
    }

    public void moveFileToDirectoryInSD(String source, String destination,
    										boolean preserveFileDate)throws Exception
    {
        File src,dest;
        src =sdFile(source);
        dest=sdFile(destination);
        FileUtils.moveFileToDirectory(src, dest, preserveFileDate);
    }

    public void moveFileToDirectoryGeneral(String source, String destination,
    											boolean preserveFileDate)throws Exception
    {
        File src,dest;
        src=new File(source);
        dest=sdFile(destination);
        FileUtils.moveFileToDirectory(src, dest,preserveFileDate);
    }
    public boolean isdir(String path) throws Exception{
		File isdir =sdFile(path);
		if(isdir.isDirectory())
			return true;
		else 
			return false;
	}
    /**
     * Returns -1 when no card root is found or the root does not exist, otherwise the byte count
     * from File.
     */
    public long getTotalspaseSdCard(){
    	String path = getRemovablePath();
    	if(path == null)
    		return -1;
    	File sdcard =new File(path);
    	if(sdcard.exists())
    	return sdcard.getTotalSpace();
    	else
    		return -1;
    }
    public long getFreespaseSdCard(){
    	String path = getRemovablePath();
    	if(path == null)
    		return -1;
    	File sdcard =new File(path);
    	if(sdcard.exists())
    	return sdcard.getFreeSpace();
    	else
    		return -1;
    }
    public long getTotalspaseIntenal(){
    	// There is no existence check here, unlike the card methods above.
    	return Environment.getExternalStorageDirectory().getTotalSpace();
    }
    public long getFreespaseInternal(){
    	return getInternalSd().getFreeSpace();
    }
    /**
     * Divides by 1024 at most twice, so MB is the largest unit. For example, 1,500,000,000 becomes
     * 1464843 KB, then 1430 MB, which formats as "1,430MB". Values under 1024 get no suffix.
     */
    public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
              suffix = "KB";
              size /= 1024;
              if (size >= 1024) {
                    suffix = "MB";
                    size /= 1024;
              }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // insert thousands separators
        int commaOffset = resultBuffer.length() - 3;
        // Commas are inserted from the right and the offset steps leftwards, so each insert does
        // not shift the positions still to come.
        while (commaOffset > 0) {
              resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null)
              resultBuffer.append(suffix);
              return resultBuffer.toString();
    }
    public void delet(String name) throws Exception{
    	
        File fil=sdFile(name);
        // Only direct children are deleted. File.delete removes only empty folders, so a child
        // folder with contents stays, and then so does this folder.
        if(fil.isDirectory()) {
            File[] filenames = fil.listFiles();
            for (File delfile : filenames) {
                delfile.delete();
            }
        }
        fil.delete();
    }

	/**
	 * Tries the first entry of SECONDARY_STORAGE, then fixed mount points in order. Returns a root
	 * ending in a separator, or null when none is found.
	 */
	public String getRemovablePath() {
			boolean Sdcardfind = false;
                String state = System.getenv("SECONDARY_STORAGE");
			if(state !=null){
				// The variable may list several paths separated by colons, and only the first is
				// used, as in "/storage/sdcard1:/x" giving "/storage/sdcard1/".
				state=state.split(":")[0]+ File.separator;
				File cardDir = new File(state);
				// mkdir succeeds only if the folder was absent and could be created. Otherwise
				// isDirectory accepts a folder that already exists.
				if(cardDir.mkdir() || (cardDir.isDirectory() ) ){
				return state;

				}else{
					state=null;
				}
			}
			if(state==null){
				// probe known mount points of removable cards
				File actualSdCard = new File("/Removable/MicroSD/");
				if (actualSdCard.exists()){Sdcardfind=true;
				state ="/Removable/MicroSD/";}
				if(!Sdcardfind){
					actualSdCard = new File("/storage/extSdCard/");
					if (actualSdCard.exists()){Sdcardfind=true;
					state ="/storage/extSdCard/";}
				}
				if(!Sdcardfind){
					actualSdCard = new File("/storage/sdcard1/");
					if (actualSdCard.exists()){Sdcardfind=true;
					state ="/storage/sdcard1/";}
				}
				if(!Sdcardfind){
					actualSdCard = new File("/storage/usbcard1/");
					if (actualSdCard.exists()){Sdcardfind=true;
					state ="/storage/usbcard1/";}
				}
				if(!Sdcardfind){
					actualSdCard = new File("/storage/external_SD/");
					if (actualSdCard.exists()){Sdcardfind=true;
					state ="/storage/external_SD/";}
				}
				// The first mount point that exists is chosen, but it is returned only if it is,
				// or can be made, a directory.
				if(state != null){
				File cardDir = new File(state);
				if(cardDir.mkdir() || (cardDir.isDirectory() ) ){
				return state;
				}
				}
			}

			return null;
	}

}
