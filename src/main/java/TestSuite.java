import edu.neu.ccs.console.ConsoleAware;

import java.util.StringTokenizer;

public class TestSuite extends JPFalt {
	
	public static void main(String []args){
		new TestSuite();
	}

	/** Servidor de eco: repite por el socket cada linea recibida */
//begin TestSocketServer
	public void TestSocketServer(){
		//	Crea un nuevo server de texto
		AsciiSocket s = new AsciiSocket();
		//	Espera una conexion en el puerto por defecto
		println("Waiting for an incoming connection on port " +
				s.DEFAULT_PORT +
				"...");
		//	Si hubo conexion imprime un mensaje y devuelve cada linea recibida
		if (s.listenOn()) {
			println("Connected!!!");
			s.writeLine("Hi im an example echo server socket... I'll repeat every line you say");
			IRange input = s.lineIRange();
			while (input.hasMore()) {
				String currentLine = (String) input.current();
				println(currentLine);
					s.writeLine("You typed: " + currentLine);
				// Close comes after the reply, so the peer still receives "You typed: Disconnect".
				if( currentLine.equals("Disconnect") ) s.close();
				input.next();
			}
			println("Disconnected");
		} else {
			println("Could not bind ServerSocket");
		}
	}
//end TestSocketServer

	/** Cliente: muestra lo recibido y responde con lo que se escriba en la consola */
//begin TestSocketClient
	public void TestSocketClient(){
		//	Crea un nuevo socket de texto
		AsciiSocket s = new AsciiSocket();
		println("Trying to connecto to localhost:" +
				s.DEFAULT_PORT +
				"...");
		//	Si hubo conexion imprime un mensaje y pide desconectarse al servidor
		String llocalhost = ConsoleAware.console.in.demandString("Connect to:");
		if (s.connectTo(llocalhost)) {
			println("Connected!!!");
			s.writeLine("Hi im an example echo client socket... I'll repeat every line you say");
			IRange input = s.lineIRange();
			while (input.hasMore()) {
				String currentLine = (String) input.current();
				println("Recived line from socket: " + currentLine);
				// The user is asked to type for every received line, including "Disconnect",
				// before the close check runs.
				s.writeLine(ConsoleAware.console.in.demandString("Your turn to type:"));
				// The check uses the line received from the server, not what the user typed.
				if( currentLine.equals("Disconnect") ) s.close();
				input.next();
			}
			println("Disconnected");
		} else {
			println("Could not bind ServerSocket");
		}
	}
//end TestSocketClient

	/** Crea un eco en red */
//begin TestSimpleSocketEcho
	public void TestSimpleSocketEcho(){
		AsciiSocket s = new AsciiSocket();
		String entrada = ConsoleAware.console.in.demandString("Your id:");
		if (s.listenOn()) {
			// The id typed before listening is announced once the connection is made.
			s.writeLine(entrada+" ready");
			IRange input = s.lineIRange();
			while (input.hasMore()) {
				println((String)input.current());
				s.writeLine("You typed: " + input.current());
				input.next();
			}
			println("Disconnected");
		} else {
			println("Could not bind ServerSocket");
		}
	}
//end TestSimpleSocketEcho

	/** Lee lineas de un SocketRange y se desconecta tras cinco */
//	begin TestSocketRange
	void TestSocketRange(){
		String entrada = ConsoleAware.console.in.demandString("Name to connect to:");
		int linesToDisconnect = 5;
		IRange rev = new SocketRange(entrada);
		while( rev.hasMore()){
			String linea = (String)rev.current();
			println("You typed: "+linea);
			// Disconnect is requested right after the fifth line is printed.
			linesToDisconnect--;
			if(linesToDisconnect==0)
				((SocketRange)rev).disconnect();
			rev.next();
		}
		println("Done with socket range.");
	}
//	end TestSocketRange
	
	/** Crea un eco de la consola */
//	begin TestInConsoleRangeEcho
	void TestInConsoleRangeEcho(){
		IRange rev = new InConsoleRange();
		while( rev.hasMore()){
			String linea = (String)rev.current();
			println("You typed: "+linea );
			rev.next();
		}
		
	};
//	end TestInConsoleRangeEcho

	/** Crea un eco con leftovers conectados a la entrada y a la salida*/
//	begin TestInConsoleRangeReply
	void TestInConsoleRangeReply(){
		IRange rev = new InConsoleRange();
		while( rev.hasMore()){
			String leido = (String)rev.current();
			println("Received from input stream: "+ leido );
			String escrito = ConsoleAware.console.in.demandString("Please, reply: ");
			println("Posted to output stream: "+ escrito );
			rev.next();
		}
		
	}
//	end TestInConsoleRangeReply

	/** Lee enteros de la consola e imprime su doble */
//	begin TestInConsoleRangeIntegers
	void TestInConsoleRangeIntegers(){
		IRange rev = new InConsoleRange();
		while( rev.hasMore()){
			String linea = (String)rev.current();
			try {
				int numero = new Integer(linea).intValue();
				println("You typed: "+ (2L*numero));
			} catch (NumberFormatException e) {
				println("Please type an integer.");
			}
			rev.next();
		}
		
	}
//	end TestInConsoleRangeIntegers

	/** Juego de adivinar un numero entre 0 y 100 por consola */
//	begin TestNumberGame
	void TestNumberGame(){
		NumberGame ng = new NumberGame(0,100);
		IRange rev = new InConsoleRange();
		while( rev.hasMore()){
			String linea = (String)rev.current();
			try {
				println(ng.replyToGuess(new Integer(linea)));
			} catch (NumberFormatException e) {
				println("Please type an integer.");
			}
			rev.next();
		}
	}
//	end TestNumberGame

	/** Juego de adivinar un numero entre 0 y 100, con las respuestas enviadas por socket */
//	begin TestSocketNumberGame
	void TestSocketNumberGame(){
		AsciiSocket s = new AsciiSocket();
		NumberGame ng = new NumberGame(0,100);

		//	Reemplazar esto por una entrada adecuada
		int guess = ng.low;
		//	Espera una conexion en el puerto por defecto
		println("Waiting for an incoming number game connection on port " +
				s.DEFAULT_PORT +
				"...");
		//	Si hubo conexion imprime un mensaje y devuelve lo que se escriba primero en la consola
		if (s.listenOn()) {
			println("Connection has been made!");
			s.writeLine("Welcome to the Number Game");
			//	Hasta aqui solo reemplazamos esto con la logica de socket
			IRange input = new InConsoleRange();
			while (input.hasMore()) {
				String currentLine = (String) input.current();
				println("Server received: "+currentLine);
				//	Si lo que leimos es un numero activa la logica para intentar adivinar
				if(isNumber(currentLine)){
					// A line that is not all digits leaves guess unchanged, so the reply repeats
					// the previous guess, starting from ng.low.
					guess = new Integer(currentLine).intValue();
				}
				s.writeLine(ng.replyToGuess(guess));
				println(ng.replyToGuess(guess));
				// The game ends only when the reply equals "BINGO!!!" exactly.
				if(ng.replyToGuess(guess).equals("BINGO!!!") ) s.close();
				input.next();
			}
			println("Disconnected");
		} else {
			println("Could not bind ServerSocket");
		}
	}
//	end TestSocketNumberGame

	
	/** Predicado que dice si algo es numero o no */
//	begin isNumber
	protected boolean isNumber(String str){
		//	Crea un tokenizador que usa los digitos como separadores
		StringTokenizer st = new StringTokenizer(str, "0123456789");
		//	Si no queda nada mas que digitos entonces es numero
		return str.length() > 0 && ! st.hasMoreTokens();
	}
//	end isNumber

	/** pruebas para el predicado */
//	begin TestIsNumber
	public void TestIsNumber() {
		// isNumber accepts only a non-empty run of ASCII digits: "s123", "123." and "12 3" each
		// leave a non-digit token, and a sign such as "-5" also fails; the length check keeps ""
		// from passing, since it yields no tokens either.
		expected(true);     actual(isNumber("1224"));
		expected(false);    actual(isNumber("s123"));
		expected(false);    actual(isNumber("123."));
		expected(false);    actual(isNumber("12 3"));
  }
//	end TestIsNumber

	/** Pet. de num. corrida sobre un socket y no sobre la consola */
//	begin TestClientNumberGame
	public void TestClientNumberGame(){
		//	Crea un nuevo socket de texto
		AsciiSocket s = new AsciiSocket();
		println("Trying to connecto to localhost:" +
				s.DEFAULT_PORT +
				"...");
		//	Si hubo conexion imprime un mensaje y pide desconectarse al servidor
		String llocalhost = ConsoleAware.console.in.demandString("Connect to:");
		if (s.connectTo(llocalhost)) {
			println("Connected!!!");
			s.writeLine("Ready to play the game.");
			IRange input = s.lineIRange();
			while (input.hasMore()) {
				String currentLine = (String) input.current();
				println("Client received: " + currentLine);
				// The received line itself is shown as the console prompt.
				s.writeLine(ConsoleAware.console.in.demandString(currentLine));
				// The check uses the line received from the server, not what the user typed.
				if( currentLine.equals("Disconnect") ) s.close();
				input.next();
			}
			println("Disconnected");
		} else {
			println("Could not bind ServerSocket");
		}
	}
//	end TestClientNumberGame
	
//	begin TestBoard
	void TestBoard(){
		Board playerBoard = new Board(10, 25, 50, window);
		Board opponentBoard = new Board(10, 225, 50, window);
		// Each side gets its own BoardInfo and its own console channel.
		Player player = new Player( new BoardInfo(playerBoard), new IOConsoleChannel());
		Opponent op = new Opponent( new BoardInfo(opponentBoard), new IOConsoleChannel());
		op.opponent.initialize();
			op.opponent.board.display();
		player.player.initialize();
			player.player.board.display();
	}
//	end TestBoard
	
//	begin TestBattleShipsStarter
	void TestBattleShipsStarter(){
		// This differs from TestBattleShipsResponder only in the last argument.
		Administrator a = new Administrator(10, new IOConsoleChannel(), window, true);
		a.initialize();
		a.openGame();
	};
//	end TestBattleShipsStarter
	
//	begin TestBattleShipsResponder
	void TestBattleShipsResponder(){
		// This differs from TestBattleShipsStarter only in the last argument.
		Administrator a = new Administrator(10, new IOConsoleChannel(), window, false);
		a.initialize();
		a.openGame();
	}
//	end TestBattleShipsResponder

//	begin TestEliza
	void TestEliza(){
		Eliza e = new Eliza();
		IRange input = new InConsoleRange();
		while (input.hasMore()) {
			String currentLine = (String) input.current();
			println(e.selectAnswer(currentLine));
			input.next();
		}
	};
//	end TestEliza

}
