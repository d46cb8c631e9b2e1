/*
 * Runs the game against the stub server and replays a script: each non-blank line not starting
 * with # names an action and its arguments, which map onto GameHost calls. After start and after
 * every step, report prints new activity starts, a new permission request and the activity
 * finishing. The finally block shuts the server down even when a step throws.
 */
package com.valritor.wordcabin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The play runner (README, "Play runner"): the real game, the stand-in server, and a script of host
 * actions from -Dplay.script. Started by ./play; surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class PlayRunner{
	GameHost host=new GameHost();
	/**
	 * Kept so that report prints each finish and each permission request only once.
	 */
	MonkeyGame finished;
	ShadowActivity.PermissionsRequest asked;

	@Test
	public void play() throws Exception{
		try{
			// startServer comes first because the game reads its server settings when it starts.
			host.startServer().start();
			report();
			for(String t_line:Files.readAllLines(Path.of(System.getProperty("play.script")))){
				String[] t_w=t_line.trim().split("\\s+");
				// A blank line splits to a single empty word, so it is skipped like a comment.
				if(t_w[0].isEmpty() || t_w[0].startsWith("#")){
					continue;
				}
				System.out.println("> "+t_line.trim());
				switch(t_w[0]){
				case "wait": host.idle(Integer.parseInt(t_w[1])); break;
				case "tap": host.tap(Float.parseFloat(t_w[1]),Float.parseFloat(t_w[2])); break;
				case "back": host.activity.onBackPressed(); break;
				case "link": host.link(t_w[1]); break;
				case "pause": host.controller.pause(); break;
				case "resume": host.controller.resume(); break;
				case "restart": host.restart(); break;
				case "shot": host.shot(new File("target/play/"+t_w[1]+".png")); break;
				// Both words answer the last permission request; only "grant" grants it.
				case "grant": case "deny": host.answerPermission(t_w[0].equals("grant")); break;
				// An unknown action throws, which ends the run; the finally block still stops the
				// server.
				default: throw new IllegalArgumentException("unknown action: "+t_line);
				}
				report();
			}
		}finally{
			host.close();
		}
	}
	/** Prints what the game asked of the host since the last step. */
	void report(){
		// This drains every activity start recorded since the last call.
		for(Intent t_i;(t_i=shadowOf(host.activity).getNextStartedActivity())!=null;){
			System.out.println("started: "+t_i.getAction()+" "+t_i.getDataString());
		}
		ShadowActivity.PermissionsRequest t_request=shadowOf(host.activity).getLastRequestedPermission();
		// The last request stays the same object until a new one is made, so an identity check
		// keeps it from being printed again.
		if(t_request!=null && t_request!=asked){
			asked=t_request;
			System.out.println("permission asked: "+String.join(" ",t_request.requestedPermissions));
		}
		// A restart makes a new activity, which can be reported as finished in its turn.
		if(host.activity.isFinishing() && host.activity!=finished){
			finished=host.activity;
			System.out.println("finished");
		}
	}
}
