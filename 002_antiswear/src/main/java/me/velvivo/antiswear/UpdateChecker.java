/*
 * Reads an RSS-style XML feed to decide whether a newer plugin version is out. The constructor
 * turns the feed address into a URL. updateNeeded then downloads and parses the feed, takes the
 * first item element and stores its version and link. getVersion and getLink return those values,
 * so they must be called after updateNeeded.
 */
package me.velvivo.antiswear;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdateChecker {
    private main plugin;
    private URL filesFeed;
 
    private String version;
    private String Link;
    public UpdateChecker(main plugin, String url){
            this.plugin = plugin;
            try{
                    // If the address is malformed, filesFeed stays null, and the later
                    // openConnection call throws inside updateNeeded's catch, which returns false.
                    this.filesFeed = new URL(url);
            }catch(MalformedURLException e){
                    e.printStackTrace();
            }
    }
 
    public boolean updateNeeded(){
            try{
                    InputStream input = this.filesFeed.openConnection().getInputStream();
                    // the feed comes from the network, so external entities and DTDs are not resolved
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    factory.setExpandEntityReferences(false);
                    Document document = factory.newDocumentBuilder().parse(input);
                    // The first item element is treated as the newest file.
                    Node latestFile = document.getElementsByTagName("item").item(0);
                    NodeList children = latestFile.getChildNodes();
                   // With whitespace text nodes between elements, indices 1 and 3 are the first
                   // and second child elements. Letters are stripped, so "v2.0" becomes "2.0".
                   version = children.item(1).getTextContent().replaceAll("[a-zA-Z]", "");
                    Link = children.item(3).getTextContent();
                   
                    // Exact string match: any difference, even an older feed version, counts as an
                    // update.
                    if(plugin.getDescription().getVersion().equals(version)){
                            return false;
                    }
                   
                    return true;
            }catch(Exception e){
                    e.printStackTrace();
                    return false;
            }
    }
   
    public String getVersion(){ return version; }
    
    public String getLink(){return Link; }

}
